/*
 * Dagger subcomponent, scoped to one activity, that fills a SplashActivity's injected fields from
 * SplashModule's bindings.
 */
package br.com.fendelin.ui.splash.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.splash.SplashActivity;

import dagger.Subcomponent;

@Subcomponent(modules = SplashModule.class)
@ActivityScope
public interface SplashComponent {
  SplashActivity inject(SplashActivity activity);
}
