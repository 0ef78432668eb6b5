/*
 * Dagger factory for the wear presenter. On each get it takes an interactor and a tracker from its
 * providers and passes them to WearModule.provideWearDataPresenter. The module pairs them with its
 * stored view, and a null result is rejected.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.domain.wear.domain.WearContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearModule_ProvideWearDataPresenterFactory implements Factory<WearContract.IPresenter> {
  private final WearModule module;

  private final Provider<WearContract.IInteractor> interactorProvider;

  private final Provider<WearContract.ITracker> trackerProvider;

  public WearModule_ProvideWearDataPresenterFactory(
      WearModule module,
      Provider<WearContract.IInteractor> interactorProvider,
      Provider<WearContract.ITracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final WearContract.IPresenter get() {
    // The interactor provider is called before the tracker provider, since Java evaluates
    // arguments left to right.
    return Preconditions.checkNotNull(
        module.provideWearDataPresenter(interactorProvider.get(), trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<WearContract.IPresenter> create(
      WearModule module,
      Provider<WearContract.IInteractor> interactorProvider,
      Provider<WearContract.ITracker> trackerProvider) {
    return new WearModule_ProvideWearDataPresenterFactory(module, interactorProvider, trackerProvider);
  }
}
