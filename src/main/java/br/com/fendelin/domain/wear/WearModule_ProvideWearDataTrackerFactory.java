/*
 * Dagger factory for the wear tracker. Each get takes an IAnalytics from its provider and hands it
 * to WearModule.provideWearDataTracker, throwing if the module returns null.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.domain.wear.domain.WearContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearModule_ProvideWearDataTrackerFactory implements Factory<WearContract.ITracker> {
  private final WearModule module;

  private final Provider<IAnalytics> analyticsProvider;

  public WearModule_ProvideWearDataTrackerFactory(
      WearModule module, Provider<IAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final WearContract.ITracker get() {
    // The module builds a new tracker on every call, so single-instance behaviour depends on the
    // provider wrapping this factory.
    return Preconditions.checkNotNull(
        module.provideWearDataTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearContract.ITracker> create(
      WearModule module, Provider<IAnalytics> analyticsProvider) {
    return new WearModule_ProvideWearDataTrackerFactory(module, analyticsProvider);
  }
}
