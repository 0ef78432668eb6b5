/*
 * Tracks claims that are started or dismissed from the support screen. Both public methods take
 * the same path: they read the policy type, support type and name from the ClaimVO, build a
 * private ClaimEvent subclass and send it through the inherited analytics. When the claim has no
 * PolicyType, no event is sent. Instead a NullPointerException is created and logged to
 * Crashlytics, and it is not thrown, so the caller carries on normally.
 */
package br.com.fendelin.domain.tracking.tracker.policy.support;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.tracking.event.claim.ClaimEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;
import br.com.fendelin.ui.policy.support.SupportFragmentContract;

import com.crashlytics.android.Crashlytics;

public class SupportFragmentTracker extends FeatureTracker implements SupportFragmentContract.ITracker {

    /**
     * Each inner class only fixes the event name passed to ClaimEvent. The policy type, support
     * type and claim name all come from the caller.
     */
    private class DismissClaimEvent extends ClaimEvent {
        DismissClaimEvent(@NonNull PolicyType policyType, @NonNull SupportType supportType, @NonNull String claimName) {
            super("Dismiss Claim", policyType, supportType, claimName);
        }
    }

    private class StartClaimEvent extends ClaimEvent {
        StartClaimEvent(@NonNull PolicyType policyType, @NonNull SupportType supportType, @NonNull String claimName) {
            super("Start Claim", policyType, supportType, claimName);
        }
    }

    public SupportFragmentTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override public void trackStartClaim(@NonNull ClaimVO claim) {
        // This check protects the @NonNull PolicyType parameter of the event. The support type and
        // name are passed on without a check.
        if (claim.getPolicyType() != null) {
            StartClaimEvent event = new StartClaimEvent(claim.getPolicyType(), claim.getSupportType(), claim.getName());
            analytics.track(event);
        } else {
            Crashlytics.logException(new NullPointerException("Error tracking StartClaim: PolicyType is null"));
        }
    }

    @Override public void trackDismissClaim(@NonNull ClaimVO claim) {
        if (claim.getPolicyType() != null) {
            DismissClaimEvent event = new DismissClaimEvent(claim.getPolicyType(), claim.getSupportType(), claim.getName());
            analytics.track(event);
        } else {
            Crashlytics.logException(new NullPointerException("Error tracking DismissClaim: PolicyType is null"));
        }
    }
}
