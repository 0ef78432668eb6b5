/*
 * Dagger subcomponent in fragment scope that fills a SignUpFragment's injected fields from
 * SignUpFragmentModule's bindings.
 */
package br.com.fendelin.ui.signup.di;

import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.ui.signup.SignUpFragment;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = SignUpFragmentModule.class)
public interface SignUpFragmentComponent {
  SignUpFragment inject(SignUpFragment view);
}
