/*
 * Counts started activities: app open is reported on the first start, and app close when the count
 * returns to zero or the app goes to the background.
 */
package br.com.fendelin.domain.analytics;

import br.com.fendelin.domain.tracking.tracker.app.IAppTracker;

import javax.inject.Inject;

public class AppLifecycleAnalyticsHandler {

    private int startedCount = 0;

    IAppTracker appTracker;

    @Inject
    public AppLifecycleAnalyticsHandler(IAppTracker appTracker) {
        this.appTracker = appTracker;
    }

    public void activityStarted() {
        ++startedCount;

        if (startedCount == 1) {
            appTracker.trackAppOpen();
        }

    }

    public void activityStopped() {
        // Keeps the count from going below zero. For example, start A, start B, stop A, stop B
        // gives counts 1, 2, 1, 0, with one open and one close.
        if (startedCount > 0) {
            --startedCount;
            if (startedCount == 0) {
                appTracker.trackAppClose();
            }
        }
    }

    public void onAppBackgroundState() {
        if (startedCount > 0) {
            startedCount = 0;
            appTracker.trackAppClose();
        }
    }
}
