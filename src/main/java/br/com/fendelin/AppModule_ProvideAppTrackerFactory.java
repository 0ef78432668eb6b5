/*
 * Supplies IAppTracker. get() resolves Resources and IAnalytics through their providers and hands
 * both to AppModule.provideAppTracker, throwing NullPointerException if that returns null.
 */
package br.com.fendelin;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.app.IAppTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppTrackerFactory implements Factory<IAppTracker> {
  private final AppModule appModule;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  /**
   * Providers are stored, not resolved, so building this factory creates neither dependency; they
   * are fetched only when get() runs.
   */
  public AppModule_ProvideAppTrackerFactory(
      AppModule appModule,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IAppTracker get() {
    // Resources first, then analytics, matching the module method's parameters.
    return Preconditions.checkNotNull(
        appModule.provideAppTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, and the argument order must match it: module, then resources, then
   * analytics.
   */
  public static Factory<IAppTracker> create(
      AppModule appModule,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new AppModule_ProvideAppTrackerFactory(appModule, resourcesProvider, analyticsProvider);
  }
}
