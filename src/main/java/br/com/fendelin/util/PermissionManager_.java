/*
 * Builds PermissionManager instances and connects each to an event-bus handler resolved for a
 * context.
 */
package br.com.fendelin.util;

import android.content.Context;

import br.com.fendelin.ui.base.event.activity.ActivityEventBusHandler_;

public final class PermissionManager_
        extends PermissionManager {

    private Context context;

    private PermissionManager_(Context context) {
        this.context = context;
        bindActivityEventBusHandler();
    }

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static PermissionManager_ getInstance_(Context context) {
        return new PermissionManager_(context);
    }

    private void bindActivityEventBusHandler() {
        activityEventBusHandler = ActivityEventBusHandler_.getInstance_(context);
    }

    /**
     * Points an existing instance at a new context and takes the event-bus handler resolved for
     * it.
     */
    public final void rebind(Context context) {
        this.context = context;
        bindActivityEventBusHandler();
    }

}
