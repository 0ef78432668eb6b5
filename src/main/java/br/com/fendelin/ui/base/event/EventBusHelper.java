/*
 * Static helpers that register or unregister an object on an EventBus only when needed, using
 * EventBus.getDefault() when no bus is given.
 */
package br.com.fendelin.ui.base.event;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper {

    private EventBusHelper() {}

    public static void maybeRegisterEventBus(final Object instance) {
        maybeRegisterEventBus(EventBus.getDefault(), instance);
    }

    public static void maybeRegisterEventBus(final EventBus eventBus, final Object instance) {
        // The isRegistered check turns repeated calls into no-ops, so callers such as the
        // lifecycle callbacks can register the same object at several points without greenrobot
        // EventBus rejecting a duplicate registration.
        if (!eventBus.isRegistered(instance)) {
            eventBus.register(instance);
        }
    }

    public static void maybeUnregisterEventBus(final Object instance) {
        maybeUnregisterEventBus(EventBus.getDefault(), instance);
    }

    public static void maybeUnregisterEventBus(final EventBus eventBus, final Object instance) {
        if (eventBus.isRegistered(instance)) {
            eventBus.unregister(instance);
        }
    }
}
