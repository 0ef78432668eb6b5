/*
 * Sends analytics events for the inspection exit confirmation: confirming and dismissing each send
 * the text of their own string resource as the event name. Both use the resources and analytics
 * inherited from FeatureTracker.
 */
package br.com.fendelin.inspection.domain.exit;

import android.content.res.Resources;

import br.com.fendelin.inspection.R;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

public class InspectionExitTracker extends FeatureTracker implements InspectionExitContract.ITracker {

    public InspectionExitTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackExitInspection() {
        analytics.track(resources.getString(R.string.track_exit_inspection_confirm));
    }

    @Override
    public void trackCancelExitInspection() {
        analytics.track(resources.getString(R.string.track_exit_inspection_dismiss));
    }

}
