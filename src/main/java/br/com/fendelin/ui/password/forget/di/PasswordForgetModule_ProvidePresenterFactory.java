/*
 * Adapts PasswordForgetModule.providePresenter to the Factory type: get() resolves the
 * UserRepository first, then calls the module and rejects a null result.
 */
package br.com.fendelin.ui.password.forget.di;

import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.ui.password.forget.PasswordForgetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), around the view held by the module.
 */
public final class PasswordForgetModule_ProvidePresenterFactory implements Factory<PasswordForgetContract.IPresenter> {
  private final PasswordForgetModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public PasswordForgetModule_ProvidePresenterFactory(
      PasswordForgetModule module, Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null
    // module or provider fails later, inside get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PasswordForgetContract.IPresenter get() {
    // A null from providePresenter becomes a NullPointerException carrying this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(
        module.providePresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it exists so callers can obtain the factory through one static entry
   * point.
   */
  public static Factory<PasswordForgetContract.IPresenter> create(
      PasswordForgetModule module, Provider<UserRepository> userRepositoryProvider) {
    return new PasswordForgetModule_ProvidePresenterFactory(module, userRepositoryProvider);
  }
}
