/*
 * Supplies the one process-wide BranchTracker. It is created lazily on first request and bound to
 * the application context, so later calls get the same object whatever context they pass.
 */
package br.com.fendelin.domain.analytics.tracker.branch;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BranchTracker_
    extends BranchTracker
{

    private Context appContext;
    private static BranchTracker_ instance_;

    private BranchTracker_(Context context) {
        this.appContext = context;
    }

    public static BranchTracker_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view notifier while the instance is built and restores the previous one
            // afterwards, so construction is not tied to whatever notifier was active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BranchTracker_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

}
