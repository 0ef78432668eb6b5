/*
 * Dagger subcomponent for one login fragment, built from LoginModule; inject fills the fragment's
 * injected fields and returns that fragment.
 */
package br.com.fendelin.ui.login.di;

import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.ui.login.LoginFragment;

import dagger.Subcomponent;

/**
 * Login fragment's Dagger components
 */

@FragmentScope
@Subcomponent(modules = {
        LoginModule.class
})
public interface LoginComponent {

    LoginFragment inject(LoginFragment loginFragment);

}
