/*
 * Base for the per-activity bus lifecycle events. It holds the context through a weak reference,
 * so a retained event does not keep the activity reachable, together with the ActivityEventBus
 * that posted it.
 */
package br.com.fendelin.ui.base.event.activity;

import android.content.Context;

import java.lang.ref.WeakReference;

abstract class ActivityContextEvent {

    private final WeakReference<Context> weakContext;
    private final ActivityEventBus activityEventBus;

    public ActivityContextEvent(final Context context, final ActivityEventBus activityEventBus) {
        super();
        weakContext = new WeakReference<Context>(context);
        this.activityEventBus = activityEventBus;
    }

    public WeakReference<Context> getWeakContext() {
        return weakContext;
    }

    public ActivityEventBus getActivityEventBus() {
        return activityEventBus;
    }
}
