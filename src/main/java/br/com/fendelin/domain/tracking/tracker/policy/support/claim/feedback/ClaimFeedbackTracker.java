/*
 * Records a successful claim as a "Claim Success" event. It takes the claim on each call instead
 * of storing it. The private ClaimSuccessEvent adds a "Reason" parameter on top of the ClaimEvent
 * fields taken from the ClaimVO, and the finished event goes to the inherited analytics instance.
 */
package br.com.fendelin.domain.tracking.tracker.policy.support.claim.feedback;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.tracking.event.claim.ClaimEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackContract;

public class ClaimFeedbackTracker extends FeatureTracker implements ClaimFeedbackContract.ITracker {

    private class ClaimSuccessEvent extends ClaimEvent {
        ClaimSuccessEvent(@NonNull PolicyType policyType, @NonNull SupportType supportType, @NonNull String claimName, @NonNull String reason) {
            super("Claim Success", policyType, supportType, claimName);
            addParameter("Reason", reason);
        }
    }

    public ClaimFeedbackTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    /**
     * The claim's policy type, support type and name go straight into the event with no null
     * check, so the claim must be fully populated.
     */
    @Override public void trackClaimSuccess(@NonNull ClaimVO claim, @NonNull String reason) {
        analytics.track(new ClaimSuccessEvent(claim.getPolicyType(), claim.getSupportType(), claim.getName(), reason));
    }
}
