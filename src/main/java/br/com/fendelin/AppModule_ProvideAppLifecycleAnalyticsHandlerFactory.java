/*
 * Supplies AppLifecycleAnalyticsHandler to the graph. get() resolves an IAppTracker through its
 * provider, passes it to AppModule.provideAppLifecycleAnalyticsHandler and rejects a null result.
 */
package br.com.fendelin;

import br.com.fendelin.domain.analytics.AppLifecycleAnalyticsHandler;
import br.com.fendelin.domain.tracking.tracker.app.IAppTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppLifecycleAnalyticsHandlerFactory
    implements Factory<AppLifecycleAnalyticsHandler> {
  private final AppModule appModule;

  private final Provider<IAppTracker> appTrackerProvider;

  /**
   * Java assertions are off unless enabled at run time, so a null argument usually passes here and
   * shows up later as a NullPointerException in get().
   */
  public AppModule_ProvideAppLifecycleAnalyticsHandlerFactory(
      AppModule appModule, Provider<IAppTracker> appTrackerProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert appTrackerProvider != null;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public AppLifecycleAnalyticsHandler get() {
    // Each call builds a handler with its own started-activity count; the component scopes it so
    // that one handler sees every activity.
    return Preconditions.checkNotNull(
        appModule.provideAppLifecycleAnalyticsHandler(appTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments in the same order.
   */
  public static Factory<AppLifecycleAnalyticsHandler> create(
      AppModule appModule, Provider<IAppTracker> appTrackerProvider) {
    return new AppModule_ProvideAppLifecycleAnalyticsHandlerFactory(appModule, appTrackerProvider);
  }
}
