/*
 * Per-activity event bus: each instance owns a private EventBus, separate from the default one,
 * bound to its root activity. The activity drives it through onActivityBusCreated, Activated,
 * Deactivated and Destroyed. Each of these announces itself on the default bus, so
 * ActivityEventBusHandler can move registered objects onto or off this private bus. It also
 * forwards activity results and permission checks to the private bus's subscribers.
 */
package br.com.fendelin.ui.base.event.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import br.com.fendelin.ui.base.event.EventBusHelper;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.greenrobot.eventbus.EventBus;

@EBean
public class ActivityEventBus {

    /**
     * A fresh EventBus per instance, so posts here reach only subscribers registered on this
     * activity's bus, never default-bus subscribers.
     */
    private final EventBus eventBus = new EventBus();

    @RootContext
    Activity rootActivity;

    public void startActivityForResult(final Intent intent, final int requestCode) {
        rootActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps the activity result in an ActivityForResultEvent and posts it on the private bus,
     * where subscribers pick out theirs by request code.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final ActivityForResultEvent activityForResultEvent =
                new ActivityForResultEvent(requestCode, resultCode, data);
        eventBus.post(activityForResultEvent);
    }

    /**
     * Returns the event for requestCode when no system request is needed, and null when one was
     * launched. Before Marshmallow, or when every permission is already granted, the returned
     * event keeps its default all-granted results. For example, code 1 with CALL_PHONE not granted
     * on Marshmallow or later launches the system request and returns null.
     */
    public FeaturePermissionEvent requestPermissions(final int requestCode) {
        FeaturePermissionEvent featurePermissionEvent =
                FeaturePermissionEvent.getByRequestCode(requestCode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean requestNeeded = false;
            String[] permissions = featurePermissionEvent.getPermissions();

            // The scan stops at the first ungranted permission, but the request that follows asks
            // for the whole permission set.
            for (String permission : permissions) {
                int permissionCheck = ContextCompat.checkSelfPermission(rootActivity, permission);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    requestNeeded = true;
                    break;
                }
            }

            if (requestNeeded) {
                ActivityCompat.requestPermissions(rootActivity, permissions,
                                                  requestCode);
            }

            if (requestNeeded) {
                featurePermissionEvent = null;
            }
        }

        return featurePermissionEvent;
    }

    public void unregister(final Object object) {
        EventBusHelper.maybeUnregisterEventBus(eventBus, object);
    }

    public void register(final Object object) {
        EventBusHelper.maybeRegisterEventBus(eventBus, object);
    }

    public void post(final Object event) {
        eventBus.post(event);
    }

    public void postSticky(final Object event) {
        eventBus.postSticky(event);
    }

    /**
     * Lifecycle announcements go to the default bus rather than the private one, because
     * ActivityEventBusHandler listens there.
     */
    public void onActivityBusCreated(final Context context) {
        EventBus.getDefault()
                .post(new ActivityBusCreatedEvent(context, this));
    }

    public void onActivityBusDestroyed(final Context context) {
        EventBus.getDefault()
                .post(new ActivityBusDestroyedEvent(context, this));
    }

    /**
     * The context itself is registered on the private bus before the announcement, so the activity
     * receives its own bus's events from activation on. onActivityBusDeactivated reverses both
     * steps in the same order.
     */
    public void onActivityBusActivated(final Context context) {
        EventBusHelper.maybeRegisterEventBus(eventBus, context);

        EventBus.getDefault()
                .post(new ActivityBusActivatedEvent(context, this));
    }

    public void onActivityBusDeactivated(final Context context) {
        EventBusHelper.maybeUnregisterEventBus(eventBus, context);

        EventBus.getDefault()
                .post(new ActivityBusDeactivatedEvent(context, this));
    }

    public Activity getActivity() {
        return rootActivity;
    }

    public static class ActivityBusDeactivatedEvent extends ActivityContextEvent {

        public ActivityBusDeactivatedEvent(final Context context,
                                           final ActivityEventBus activityEventBus) {
            super(context, activityEventBus);
        }
    }

    public static class ActivityBusActivatedEvent extends ActivityContextEvent {

        public ActivityBusActivatedEvent(final Context context,
                                         final ActivityEventBus activityEventBus) {
            super(context, activityEventBus);
        }
    }

    public static class ActivityBusDestroyedEvent extends ActivityContextEvent {

        public ActivityBusDestroyedEvent(final Context context,
                                         final ActivityEventBus activityEventBus) {
            super(context, activityEventBus);
        }
    }

    public static class ActivityBusCreatedEvent extends ActivityContextEvent {

        public ActivityBusCreatedEvent(final Context context,
                                       final ActivityEventBus activityEventBus) {
            super(context, activityEventBus);
        }
    }
}
