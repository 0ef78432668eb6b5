/*
 * Dagger factory that creates a new SignUpPresenter on every get(). It takes the view held by the
 * module and pulls a repository and a tracker from their providers at that moment.
 */
package br.com.fendelin.ui.signup.di;

import br.com.fendelin.data.repository.signup.SignUpRepository;
import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.ui.signup.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpFragmentModule_ProvideSignUpPresenterFactory
    implements Factory<SignUpContract.IPresenter> {
  private final SignUpFragmentModule module;

  private final Provider<SignUpRepository> repositoryProvider;

  private final Provider<SignUpContract.ITracker> trackerProvider;

  public SignUpFragmentModule_ProvideSignUpPresenterFactory(
      SignUpFragmentModule module,
      Provider<SignUpRepository> repositoryProvider,
      Provider<SignUpContract.ITracker> trackerProvider) {
    // These asserts run only when assertions are enabled. With them off, a null module or provider
    // is stored and surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SignUpContract.IPresenter get() {
    // Both providers are queried on each call, so whether the repository and tracker are shared is
    // decided by those providers, not here. A null result is turned into a NullPointerException
    // carrying the message.
    return Preconditions.checkNotNull(
        new SignUpPresenter(
            module.view, repositoryProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method taking the same arguments as the constructor.
   */
  public static Factory<SignUpContract.IPresenter> create(
      SignUpFragmentModule module,
      Provider<SignUpRepository> repositoryProvider,
      Provider<SignUpContract.ITracker> trackerProvider) {
    return new SignUpFragmentModule_ProvideSignUpPresenterFactory(module, repositoryProvider, trackerProvider);
  }
}
