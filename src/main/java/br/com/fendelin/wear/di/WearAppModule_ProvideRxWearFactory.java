package br.com.fendelin.wear.di;

import android.content.Context;

import com.patloew.rxwear.RxWear;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearAppModule_ProvideRxWearFactory implements Factory<RxWear> {
  private final WearAppModule wearAppModule;

  private final Provider<Context> contextProvider;

  public WearAppModule_ProvideRxWearFactory(
      WearAppModule wearAppModule, Provider<Context> contextProvider) {
    assert wearAppModule != null;
    this.wearAppModule = wearAppModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get builds a new RxWear; only the component's DoubleCheck makes it one per app. The
   * context is resolved at call time, not at construction.
   */
  @Override
  public final RxWear get() {
    return Preconditions.checkNotNull(
        wearAppModule.provideRxWear(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxWear> create(
      WearAppModule wearAppModule, Provider<Context> contextProvider) {
    return new WearAppModule_ProvideRxWearFactory(wearAppModule, contextProvider);
  }
}
