/*
 * Reports app lifecycle moments as analytics events named "App Open" and "App Close". Each call
 * builds a new event and tracks it at once through the inherited analytics instance.
 */
package br.com.fendelin.domain.tracking.tracker.app;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class AppTracker extends FeatureTracker implements IAppTracker {

    public AppTracker(final Resources resources, final IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackAppOpen() {
        analytics.track(new PlatformEvent("App Open"));
    }

    @Override
    public void trackAppClose() {
        analytics.track(new PlatformEvent("App Close"));
    }
}
