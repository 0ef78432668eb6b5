/*
 * Activity-scoped Dagger subcomponent that uses ResetPasswordModule to fill a
 * PasswordResetActivity's injected fields and returns that same activity.
 */
package br.com.fendelin.ui.password.reset.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.password.reset.PasswordResetActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ResetPasswordModule.class)
public interface ResetPasswordComponent {
    PasswordResetActivity inject(PasswordResetActivity activity);
}
