/*
 * Records that a claim was opened from the support widget. It sends an "Open Claim" ClaimEvent
 * built from the ClaimVO's policy type, support type and name through the inherited analytics.
 */
package br.com.fendelin.domain.tracking.tracker.policy.widget;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.tracking.event.claim.ClaimEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetContract;

public class SupportWidgetTracker extends FeatureTracker implements SupportWidgetContract.ITracker {

    /**
     * This private subclass only fixes the event name; every other value comes from its arguments.
     */
    private class OpenClaimEvent extends ClaimEvent {
        OpenClaimEvent(@NonNull PolicyType policyType, @NonNull SupportType supportType, @NonNull String claimName) {
            super("Open Claim", policyType, supportType, claimName);
        }
    }

    public SupportWidgetTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    /**
     * Reads the three claim fields at call time and does not check any of them for null before
     * building the event.
     */
    @Override public void trackOpenClaim(@NonNull ClaimVO claim) {
        analytics.track(new OpenClaimEvent(claim.getPolicyType(), claim.getSupportType(), claim.getName()));
    }
}
