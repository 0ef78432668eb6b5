/*
 * Supplies PasswordForgetComponent with the dialog's presenter, built around the view given at
 * construction and the UserRepository taken from the parent graph.
 */
package br.com.fendelin.ui.password.forget.di;

import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.ui.password.forget.PasswordForgetContract;
import br.com.fendelin.ui.password.forget.PasswordForgetPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordForgetModule {

    private final PasswordForgetContract.IView view;

    public PasswordForgetModule(PasswordForgetContract.IView view) {
        this.view = view;
    }

    /**
     * FragmentScope caches the result inside one PasswordForgetComponent, so injections through
     * the same component share a presenter.
     */
    @FragmentScope
    @Provides
    public PasswordForgetContract.IPresenter providePresenter(UserRepository userRepository) {
        return new PasswordForgetPresenter(view, userRepository);
    }
}
