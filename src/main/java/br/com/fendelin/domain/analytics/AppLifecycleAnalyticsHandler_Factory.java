/*
 * Dagger factory that builds a new AppLifecycleAnalyticsHandler on each get(), taking the
 * IAppTracker from the provider at that moment.
 */
package br.com.fendelin.domain.analytics;

import br.com.fendelin.domain.tracking.tracker.app.IAppTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleAnalyticsHandler_Factory implements Factory<AppLifecycleAnalyticsHandler> {
  private final Provider<IAppTracker> appTrackerProvider;

  public AppLifecycleAnalyticsHandler_Factory(Provider<IAppTracker> appTrackerProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert appTrackerProvider != null;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public final AppLifecycleAnalyticsHandler get() {  
    return new AppLifecycleAnalyticsHandler(
        appTrackerProvider.get());
  }

  public static Factory<AppLifecycleAnalyticsHandler> create(Provider<IAppTracker> appTrackerProvider) {  
    return new AppLifecycleAnalyticsHandler_Factory(appTrackerProvider);
  }
}
