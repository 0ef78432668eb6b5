package br.com.fendelin.wear.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import com.patloew.rxwear.RxWear;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearAppModule_ProvidesWearDataRepositoryFactory
    implements Factory<WearDataRepository> {
  private final WearAppModule wearAppModule;

  private final Provider<RxWear> rxWearProvider;

  public WearAppModule_ProvidesWearDataRepositoryFactory(
      WearAppModule wearAppModule, Provider<RxWear> rxWearProvider) {
    assert wearAppModule != null;
    this.wearAppModule = wearAppModule;
    assert rxWearProvider != null;
    this.rxWearProvider = rxWearProvider;
  }

  /**
   * Builds a repository on every get; the singleton comes from the component's DoubleCheck. RxWear
   * is fetched only when get runs, so creation waits until first use.
   */
  @Override
  public final WearDataRepository get() {
    return Preconditions.checkNotNull(
        wearAppModule.providesWearDataRepository(rxWearProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearDataRepository> create(
      WearAppModule wearAppModule, Provider<RxWear> rxWearProvider) {
    return new WearAppModule_ProvidesWearDataRepositoryFactory(wearAppModule, rxWearProvider);
  }
}
