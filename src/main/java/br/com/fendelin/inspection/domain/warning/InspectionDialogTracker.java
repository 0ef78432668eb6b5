/*
 * Reports the warning dialog's two outcomes to analytics, taking event and parameter names from
 * string resources.
 */
package br.com.fendelin.inspection.domain.warning;

import android.content.res.Resources;

import br.com.fendelin.inspection.R;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class InspectionDialogTracker extends FeatureTracker implements InspectionDialogContract.ITracker {

    public InspectionDialogTracker(Resources res, IAnalytics analytics) {
        super(res, analytics);
    }

    @Override
    public void trackExit() {
        analytics.track(resources.getString(R.string.track_warning_inspection_dismiss));
    }

    @Override
    public void trackStartInspection(Date inspectionDate) {
        // With no inspection date nothing is tracked, not even the confirm event.
        if (inspectionDate != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            long diffInMilli = inspectionDate.getTime() - now;
            // toDays truncates toward zero: a date 36 hours ahead gives 1, one 36 hours past gives
            // -1, and anything under a day either way gives 0.
            long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMilli);

            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put(resources.getString(R.string.track_inspection_param_remaining_days), String.valueOf(diffInDays));

            analytics.track(resources.getString(R.string.track_warning_inspection_confirm), parameters);
        }
    }
}
