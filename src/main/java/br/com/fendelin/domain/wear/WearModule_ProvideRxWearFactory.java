/*
 * Dagger factory for RxWear. Each get asks the context provider for a value, passes it to
 * WearModule.provideRxWear and rejects a null result. It does no caching itself, so
 * single-instance behaviour comes from whatever wraps it.
 */
package br.com.fendelin.domain.wear;

import android.content.Context;

import com.patloew.rxwear.RxWear;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearModule_ProvideRxWearFactory implements Factory<RxWear> {
  private final WearModule module;

  private final Provider<Context> contextProvider;

  public WearModule_ProvideRxWearFactory(
      WearModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final RxWear get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideRxWear(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxWear> create(
      WearModule module, Provider<Context> contextProvider) {
    return new WearModule_ProvideRxWearFactory(module, contextProvider);
  }
}
