/*
 * Reports whether sending a claim description succeeded or failed. The ClaimVO is given once at
 * construction and kept in a final field, so every event from one tracker describes that same
 * claim. Only the subtype description, and the error text on failure, change from call to call.
 * Each method builds a ClaimEvent subclass whose constructor adds extra parameters after the base
 * name, policy type, support type and claim name.
 */
package br.com.fendelin.domain.tracking.tracker.policy.support.claim.description;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.tracking.event.claim.ClaimEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;

public class ClaimDescriptionTracker extends FeatureTracker implements ClaimDescriptionContract.ITracker {

    private class ClaimSentEvent extends ClaimEvent {
        ClaimSentEvent(@NonNull PolicyType policyType, @NonNull SupportType supportType, @NonNull String claimName, @NonNull String reason) {
            super("Claim Sent", policyType, supportType, claimName);
            addParameter("Reason", reason);
        }
    }

    private class ClaimFailEvent extends ClaimEvent {
        /**
         * Carries the same fields as ClaimSentEvent plus an "Error" parameter, which is added
         * after "Reason".
         */
        ClaimFailEvent(@NonNull PolicyType policyType, @NonNull SupportType supportType, @NonNull String claimName, @NonNull String reason,
                @NonNull String error) {
            super("Claim Fail", policyType, supportType, claimName);
            addParameter("Reason", reason);
            addParameter("Error", error);
        }
    }

    /**
     * Must not be null, because both track methods dereference it. Its PolicyType is used with no
     * null check.
     */
    private final ClaimVO claim;

    public ClaimDescriptionTracker(Resources resources, IAnalytics analytics, ClaimVO claim) {
        super(resources, analytics);
        this.claim = claim;
    }

    /**
     * The subtype description is sent under the "Reason" parameter.
     */
    @Override public void trackClaimSent(@NonNull String subtypeDescription) {
        analytics.track(new ClaimSentEvent(claim.getPolicyType(), claim.getSupportType(), claim.getName(), subtypeDescription));
    }

    @Override public void trackClaimFailed(@NonNull String subtypeDescription, @NonNull String error) {
        analytics.track(new ClaimFailEvent(claim.getPolicyType(), claim.getSupportType(), claim.getName(), subtypeDescription, error));
    }
}
