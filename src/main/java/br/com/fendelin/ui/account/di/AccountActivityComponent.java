package br.com.fendelin.ui.account.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.account.AccountActivity;

import dagger.Subcomponent;

/**
 * The Facebook login and callback managers live as long as one instance of this component, so the
 * presenter and the repository share them.
 */
@ActivityScope
@Subcomponent(modules = AccountActivityModule.class)
public interface AccountActivityComponent {
    AccountActivity inject(AccountActivity activity);
}
