/*
 * Dagger factory for the support menu tracker: each get fetches IAnalytics from its provider,
 * passes it to the module's static provideTracker and rejects a null result.
 */
package br.com.fendelin.ui.support.di;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.support.SupportMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportMenuFragmentModule_ProvideTrackerFactory
    implements Factory<SupportMenuContract.ITracker> {
  private final SupportMenuFragmentModule module;

  private final Provider<IAnalytics> analyticsProvider;

  public SupportMenuFragmentModule_ProvideTrackerFactory(
      SupportMenuFragmentModule module, Provider<IAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupportMenuContract.ITracker get() {
    // A null from provideTracker fails here with a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        SupportMenuFragmentModule.provideTracker(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportMenuContract.ITracker> create(
      SupportMenuFragmentModule module, Provider<IAnalytics> analyticsProvider) {
    return new SupportMenuFragmentModule_ProvideTrackerFactory(module, analyticsProvider);
  }
}
