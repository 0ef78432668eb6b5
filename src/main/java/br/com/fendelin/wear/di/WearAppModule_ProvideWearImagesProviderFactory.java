package br.com.fendelin.wear.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearAppModule_ProvideWearImagesProviderFactory
    implements Factory<WearImagesProvider> {
  private final WearAppModule wearAppModule;

  private final Provider<WearDataRepository> wearDataRepositoryProvider;

  public WearAppModule_ProvideWearImagesProviderFactory(
      WearAppModule wearAppModule, Provider<WearDataRepository> wearDataRepositoryProvider) {
    assert wearAppModule != null;
    this.wearAppModule = wearAppModule;
    assert wearDataRepositoryProvider != null;
    this.wearDataRepositoryProvider = wearDataRepositoryProvider;
  }

  /**
   * The component does not scope this, so every get makes a new WearImagesProvider over the shared
   * repository. A null from the module throws NullPointerException.
   */
  @Override
  public final WearImagesProvider get() {
    return Preconditions.checkNotNull(
        wearAppModule.provideWearImagesProvider(wearDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearImagesProvider> create(
      WearAppModule wearAppModule, Provider<WearDataRepository> wearDataRepositoryProvider) {
    return new WearAppModule_ProvideWearImagesProviderFactory(
        wearAppModule, wearDataRepositoryProvider);
  }
}
