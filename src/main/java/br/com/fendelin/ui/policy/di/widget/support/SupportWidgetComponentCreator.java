/*
 * Exposes a plus method that opens a SupportWidgetComponent around a supplied SupportWidgetModule.
 */
package br.com.fendelin.ui.policy.di.widget.support;

public interface SupportWidgetComponentCreator {

  SupportWidgetComponent plus(SupportWidgetModule supportWidgetModule);

}
