/*
 * Tracks the two actions of the policy summary widget: downloading the policy and opening its
 * general conditions. Both methods build an InsuranceTypeEvent from a fixed name plus the caller's
 * PolicyType and send it through the inherited analytics instance, so both events can be grouped
 * by insurance type.
 */
package br.com.fendelin.domain.tracking.tracker.policy.detail.widget;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.tracking.event.InsuranceTypeEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryViewContract;

public class SummaryViewTracker extends FeatureTracker implements SummaryViewContract.ITracker {

    public SummaryViewTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override public void trackDownloadPolicy(@NonNull PolicyType policyType) {
        analytics.track(new InsuranceTypeEvent("Download Policy", policyType));
    }

    @Override public void trackOpenGeneralConditions(@NonNull PolicyType policyType) {
        analytics.track(new InsuranceTypeEvent("General Conditions", policyType));
    }
}
