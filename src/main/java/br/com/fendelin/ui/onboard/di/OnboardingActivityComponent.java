/*
 * Declares an activity-scoped Dagger subcomponent that fills the injected fields of
 * OnboardingActivity. It can also create a child PasswordForgetComponent from a
 * PasswordForgetModule, and that child inherits this component's bindings.
 */
package br.com.fendelin.ui.onboard.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.onboard.OnboardingActivity;
import br.com.fendelin.ui.password.forget.di.PasswordForgetComponent;
import br.com.fendelin.ui.password.forget.di.PasswordForgetModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
    modules = {
      OnboardingActivityModule.class,
    }
)
public interface OnboardingActivityComponent {

  OnboardingActivity inject(OnboardingActivity onboardingActivity);

  PasswordForgetComponent plus(PasswordForgetModule modal);
}
