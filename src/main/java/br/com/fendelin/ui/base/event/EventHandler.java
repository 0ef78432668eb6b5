package br.com.fendelin.ui.base.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Every activity annotated with this annotation will have the default
 * {@link org.greenrobot.eventbus.EventBus} registered when created, started or resumed and
 * unregistered when paused, stopped or destroyed.
 *
 * @see EventHandlerActivityLifecycle
 */
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

}
