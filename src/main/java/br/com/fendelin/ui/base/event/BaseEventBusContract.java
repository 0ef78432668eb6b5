/*
 * Marker contract that lets an activity expose its presenter, so EventHandlerActivityLifecycle can
 * register that presenter on the default EventBus.
 */
package br.com.fendelin.ui.base.event;

public interface BaseEventBusContract {

    interface IView {
        IPresenter getPresenter();
    }

    interface IPresenter {}
}
