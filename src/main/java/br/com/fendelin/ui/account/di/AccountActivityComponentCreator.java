package br.com.fendelin.ui.account.di;

/**
 * The application context must implement this, because AccountActivity_ casts it to get its
 * component.
 */
public interface AccountActivityComponentCreator {
    AccountActivityComponent plus(AccountActivityModule module);
}
