package br.com.fendelin.ui.password.forget.di;

import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.ui.password.forget.PasswordForgetFragment;

import dagger.Subcomponent;

/**
 * Child of the onboarding activity's component, which hosts the dialog.
 */
@FragmentScope
@Subcomponent(modules = PasswordForgetModule.class)
public interface PasswordForgetComponent {
    PasswordForgetFragment inject(PasswordForgetFragment fragment);
}
