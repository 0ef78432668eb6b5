/*
 * Builds and holds the single AnalyticsHandler instance, filling its three tracker fields with
 * each tracker's own shared instance, created against the application context.
 */
package br.com.fendelin.domain.analytics;

import android.content.Context;

import br.com.fendelin.domain.analytics.tracker.CrashlyticsTracker_;
import br.com.fendelin.domain.analytics.tracker.MixpanelTracker_;
import br.com.fendelin.domain.analytics.tracker.branch.BranchTracker_;

public final class AnalyticsHandler_
        extends AnalyticsHandler {

    private static AnalyticsHandler_ instance_;
    private Context context_;

    private AnalyticsHandler_(Context context) {
        context_ = context;
    }

    public static AnalyticsHandler_ getInstance_(Context context) {
        // The instance is created lazily on the first call; later calls return the same object and
        // ignore their context argument.
        if (instance_ == null) {
            // The view-change notifier is cleared while the trackers are built and restored
            // afterwards, so their construction does not run under the notifier that was active.
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AnalyticsHandler_(context.getApplicationContext());
            instance_.mixpanelTracker = MixpanelTracker_.getInstance_(instance_.context_);
            instance_.branchTracker = BranchTracker_.getInstance_(instance_.context_);
            instance_.crashlyticsTracker = CrashlyticsTracker_.getInstance_(instance_.context_);
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
