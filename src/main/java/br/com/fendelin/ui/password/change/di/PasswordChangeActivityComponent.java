/*
 * Dagger subcomponent scoped to one activity that uses PasswordChangeActivityModule to inject a
 * PasswordChangeActivity and returns the same instance.
 */
package br.com.fendelin.ui.password.change.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.password.change.PasswordChangeActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PasswordChangeActivityModule.class)
public interface PasswordChangeActivityComponent {
    PasswordChangeActivity inject(PasswordChangeActivity target);
}
