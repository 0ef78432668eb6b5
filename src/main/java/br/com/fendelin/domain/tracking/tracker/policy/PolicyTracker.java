/*
 * Reports that a policy detail screen was opened, as an InsuranceTypeEvent named "Policy Detail"
 * that carries the given PolicyType.
 */
package br.com.fendelin.domain.tracking.tracker.policy;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.tracking.event.InsuranceTypeEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.ui.policy.PolicyContract;

public class PolicyTracker extends FeatureTracker implements PolicyContract.ITracker {

    public PolicyTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override public void trackOpenPolicyDetail(@NonNull PolicyType policyType) {
        analytics.track(new InsuranceTypeEvent("Policy Detail", policyType));
    }
}
