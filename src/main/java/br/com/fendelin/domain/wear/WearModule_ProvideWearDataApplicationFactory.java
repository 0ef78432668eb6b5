/*
 * Dagger factory that returns the IApplication the WearModule was constructed with, calling
 * provideWearDataApplication on each get.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.domain.wear.domain.WearContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearModule_ProvideWearDataApplicationFactory implements Factory<WearContract.IApplication> {
  private final WearModule module;

  public WearModule_ProvideWearDataApplicationFactory(WearModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final WearContract.IApplication get() {
    // A null application given to the module surfaces here as a NullPointerException, not when the
    // module is constructed.
    return Preconditions.checkNotNull(
        module.provideWearDataApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearContract.IApplication> create(WearModule module) {
    return new WearModule_ProvideWearDataApplicationFactory(module);
  }
}
