/*
 * Dagger factory for the support menu presenter. Each get asks the interactor, scheduler and
 * tracker providers for a value, in that order, passes them to the module's static
 * providePresenter and rejects a null result. Only the providers are held, so dependencies are
 * resolved when get runs, not when the factory is built.
 */
package br.com.fendelin.ui.support.di;

import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.ui.support.SupportMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SupportMenuFragmentModule_ProvidePresenterFactory
    implements Factory<SupportMenuContract.IPresenter> {
  private final SupportMenuFragmentModule module;

  private final Provider<UserSupportContract.Interactor> interactorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SupportMenuContract.ITracker> trackerProvider;

  public SupportMenuFragmentModule_ProvidePresenterFactory(
      SupportMenuFragmentModule module,
      Provider<UserSupportContract.Interactor> interactorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SupportMenuContract.ITracker> trackerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SupportMenuContract.IPresenter get() {
    // A null from providePresenter is turned into a NullPointerException with this message;
    // otherwise a new presenter is built on every call.
    return Preconditions.checkNotNull(
        SupportMenuFragmentModule.providePresenter(
            interactorProvider.get(), schedulerProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as a Factory.
   */
  public static Factory<SupportMenuContract.IPresenter> create(
      SupportMenuFragmentModule module,
      Provider<UserSupportContract.Interactor> interactorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SupportMenuContract.ITracker> trackerProvider) {
    return new SupportMenuFragmentModule_ProvidePresenterFactory(
        module, interactorProvider, schedulerProvider, trackerProvider);
  }
}
