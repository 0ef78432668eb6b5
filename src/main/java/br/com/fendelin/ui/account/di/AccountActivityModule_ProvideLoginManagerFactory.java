/*
 * Exposes LoginManager.getInstance() as a Factory with no dependencies. get() returns the SDK's
 * shared manager after a null check, so repeated calls yield the same object.
 */
package br.com.fendelin.ui.account.di;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Facebook SDK's login manager singleton.
 */
public final class AccountActivityModule_ProvideLoginManagerFactory
    implements Factory<LoginManager> {
  private final AccountActivityModule module;

  public AccountActivityModule_ProvideLoginManagerFactory(AccountActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginManager get() {
    // checkNotNull throws a NullPointerException with this message if getInstance returns null.
    return Preconditions.checkNotNull(
        AccountActivityModule.provideLoginManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(AccountActivityModule module) {
    return new AccountActivityModule_ProvideLoginManagerFactory(module);
  }
}
