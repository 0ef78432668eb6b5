/*
 * Lazily created process-wide Navigation instance that is bound to the application context.
 */
package br.com.fendelin.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Navigation_
        extends Navigation {

    private Context context_;
    private static Navigation_ instance_;

    private Navigation_(Context context) {
        context_ = context;
    }

    /**
     * The first caller's context is reduced to its application context, so no activity is held;
     * later calls ignore their argument. There is no synchronization, so the first call must not
     * race with another thread.
     */
    public static Navigation_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is turned off while the instance is built and then
            // restored, so building it does not touch the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Navigation_(context.getApplicationContext());
            // Fills the inherited context field that Navigation's methods use.
            instance_.context = instance_.context_;
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
