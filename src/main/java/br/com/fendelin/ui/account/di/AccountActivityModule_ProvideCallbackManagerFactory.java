package br.com.fendelin.ui.account.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() creates a new callback manager. Sharing one per component needs the caching wrapper
 * the component puts around this factory.
 */
public final class AccountActivityModule_ProvideCallbackManagerFactory
    implements Factory<CallbackManager> {
  private final AccountActivityModule module;

  public AccountActivityModule_ProvideCallbackManagerFactory(AccountActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return Preconditions.checkNotNull(
        AccountActivityModule.provideCallbackManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(AccountActivityModule module) {
    return new AccountActivityModule_ProvideCallbackManagerFactory(module);
  }
}
