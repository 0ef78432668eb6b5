/*
 * Sends analytics events for the onboarding screen, resolving each event name from a string
 * resource and passing it to the inherited analytics object. Closing and starting the inspection
 * each have their own resource.
 */
package br.com.fendelin.inspection.domain.onboard;

import android.content.res.Resources;

import br.com.fendelin.inspection.R;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

public class InspectionOnboardTracker extends FeatureTracker implements InspectionOnboardContract.ITracker {

    public InspectionOnboardTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackExit() {
        analytics.track(resources.getString(R.string.track_onboard_close));
    }

    @Override
    public void trackStartInspection() {
        analytics.track(resources.getString(R.string.track_onboard_start_inspection));
    }

}
