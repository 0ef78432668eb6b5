/*
 * Application-wide activity lifecycle callbacks that attach activities and their presenters to the
 * default EventBus and report starts and stops to an analytics handler. Registration is attempted
 * on create, start and resume, and removal on pause, stop and destroy. EventBusHelper's checks
 * make the repeated calls harmless. As a result an activity is subscribed from creation until its
 * first pause, and again from each later start or resume.
 */
package br.com.fendelin.ui.base.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import br.com.fendelin.domain.analytics.AppLifecycleAnalyticsHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Every activity with the annotation {@link br.com.fendelin.ui.base.event.EventHandler} will have
 * the default EventBus automatically registered and unregistered along its lifecycle.
 * Presenters of activities implementing {@link BaseEventBusContract.IView} are registered and
 * unregistered at the same points.
 *
 * @see EventHandler
 */
public final class EventHandlerActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private final Set<Class<?>> registeredActivityClasses;
    private AppLifecycleAnalyticsHandler analyticsHandler;

    public EventHandlerActivityLifecycle(AppLifecycleAnalyticsHandler analyticsHandler) {
        super();
        this.registeredActivityClasses = new HashSet<Class<?>>(30);
        this.analyticsHandler = analyticsHandler;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        registerEventBusIfAnnotated(activity);

        registerPresenter(activity);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        registerEventBusIfAnnotated(activity);

        registerPresenter(activity);

        // Analytics sees every activity start, whether or not the activity is annotated;
        // onActivityStopped mirrors this with activityStopped.
        analyticsHandler.activityStarted();
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        registerEventBusIfAnnotated(activity);

        registerPresenter(activity);
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        // Unregistration is attempted for every activity; for an activity that was never
        // registered, the helper's check makes it a no-op.
        EventBusHelper.maybeUnregisterEventBus(activity);

        unregisterPresenter(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        EventBusHelper.maybeUnregisterEventBus(activity);

        unregisterPresenter(activity);

        analyticsHandler.activityStopped();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        EventBusHelper.maybeUnregisterEventBus(activity);

        unregisterPresenter(activity);
    }

    private void registerEventBusIfAnnotated(final Activity activity) {
        final Class<?> activityClass = activity.getClass();
        final boolean classAlreadyRegistered = registeredActivityClasses.contains(activityClass);
        if (classAlreadyRegistered || activityClass.isAnnotationPresent(EventHandler.class)) {
            if (!classAlreadyRegistered) {
                registeredActivityClasses.add(activityClass);
            }
            EventBusHelper.maybeRegisterEventBus(activity);
        }
    }

    private static void registerPresenter(final Activity activity) {
        if (activity instanceof BaseEventBusContract.IView) {
            final BaseEventBusContract.IView iView = (BaseEventBusContract.IView) activity;
            final BaseEventBusContract.IPresenter iPresenter = iView.getPresenter();
            EventBusHelper.maybeRegisterEventBus(iPresenter);
        }
    }

    private static void unregisterPresenter(final Activity activity) {
        if (activity instanceof BaseEventBusContract.IView) {
            final BaseEventBusContract.IView iView = (BaseEventBusContract.IView) activity;
            final BaseEventBusContract.IPresenter iPresenter = iView.getPresenter();
            EventBusHelper.maybeUnregisterEventBus(iPresenter);
        }
    }
}
