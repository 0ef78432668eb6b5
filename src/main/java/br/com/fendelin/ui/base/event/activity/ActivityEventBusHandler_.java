/*
 * Lazily created single instance of ActivityEventBusHandler, held in a static field and bound to
 * the application context, so it outlives any activity.
 */
package br.com.fendelin.ui.base.event.activity;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityEventBusHandler_
    extends ActivityEventBusHandler {

    private static ActivityEventBusHandler_ instance_;
    private Context context_;

    private ActivityEventBusHandler_(Context context) {
        this.context_ = context;
    }

    public static ActivityEventBusHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the handler is built and then restored, so
            // nothing built during construction reports to the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ActivityEventBusHandler_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
