/*
 * Declares an activity-scoped Dagger subcomponent, built from SupportWidgetModule, that injects
 * the members of a SupportWidgetView.
 */
package br.com.fendelin.ui.policy.di.widget.support;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetView;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SupportWidgetModule.class)
public interface SupportWidgetComponent {

  SupportWidgetView inject(SupportWidgetView view);

}
