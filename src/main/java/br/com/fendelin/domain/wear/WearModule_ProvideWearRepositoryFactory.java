/*
 * Dagger factory for WearRepository. Each get takes an RxWear from its provider and passes it to
 * WearModule.provideWearRepository, which wraps it in a new WearRepositoryImpl. A null result is
 * rejected.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;

import com.patloew.rxwear.RxWear;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearModule_ProvideWearRepositoryFactory implements Factory<WearRepository> {
  private final WearModule module;

  private final Provider<RxWear> rxWearProvider;

  public WearModule_ProvideWearRepositoryFactory(
      WearModule module, Provider<RxWear> rxWearProvider) {
    assert module != null;
    this.module = module;
    assert rxWearProvider != null;
    this.rxWearProvider = rxWearProvider;
  }

  @Override
  public final WearRepository get() {
    // The module creates a new repository per call. The message-listener binding casts this result
    // to WearRepositoryImpl, so its concrete type matters there.
    return Preconditions.checkNotNull(
        module.provideWearRepository(rxWearProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearRepository> create(
      WearModule module, Provider<RxWear> rxWearProvider) {
    return new WearModule_ProvideWearRepositoryFactory(module, rxWearProvider);
  }
}
