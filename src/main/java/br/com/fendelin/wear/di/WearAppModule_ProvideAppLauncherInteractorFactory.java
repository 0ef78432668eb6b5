package br.com.fendelin.wear.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.launch.AppLauncherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module on every get; the component wraps this in DoubleCheck, so the app sees one
 * interactor.
 */
public final class WearAppModule_ProvideAppLauncherInteractorFactory
    implements Factory<AppLauncherContract.IInteractor> {
  private final WearAppModule wearAppModule;

  private final Provider<WearDataRepository> wearDataRepositoryProvider;

  public WearAppModule_ProvideAppLauncherInteractorFactory(
      WearAppModule wearAppModule, Provider<WearDataRepository> wearDataRepositoryProvider) {
    // These asserts only check with assertions enabled; otherwise a null is stored and fails at
    // the first get.
    assert wearAppModule != null;
    this.wearAppModule = wearAppModule;
    assert wearDataRepositoryProvider != null;
    this.wearDataRepositoryProvider = wearDataRepositoryProvider;
  }

  /**
   * A null from provideAppLauncherInteractor throws NullPointerException here instead of reaching
   * an injection site.
   */
  @Override
  public final AppLauncherContract.IInteractor get() {
    return Preconditions.checkNotNull(
        wearAppModule.provideAppLauncherInteractor(wearDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppLauncherContract.IInteractor> create(
      WearAppModule wearAppModule, Provider<WearDataRepository> wearDataRepositoryProvider) {
    return new WearAppModule_ProvideAppLauncherInteractorFactory(
        wearAppModule, wearDataRepositoryProvider);
  }
}
