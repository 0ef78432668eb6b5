/*
 * Sends the status feature's banner analytics as PlatformEvent objects with fixed event names,
 * through the analytics instance inherited from FeatureTracker, with no parameters attached.
 */
package br.com.fendelin.inspection.domain.status;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class InspectionStatusTracker extends FeatureTracker implements InspectionStatusContract.ITracker {

    public InspectionStatusTracker(Resources res, IAnalytics analytics) {
        super(res, analytics);
    }

    @Override
    public void trackPhysicalInspectionShowBanner() {
        analytics.track(new PlatformEvent("Physical Inspection Show Alert"));
    }

    @Override
    public void trackPhysicalInspectionBannerClick() {
        analytics.track(new PlatformEvent("Physical Inspection Alert Click"));
    }
}
