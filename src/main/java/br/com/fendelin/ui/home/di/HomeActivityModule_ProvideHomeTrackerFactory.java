/*
 * Dagger factory for HomeContract.ITracker: on each get it resolves Resources and IAnalytics from
 * their providers and passes them to the static HomeActivityModule.provideHomeTracker.
 */
package br.com.fendelin.ui.home.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomeTrackerFactory
    implements Factory<HomeContract.ITracker> {
  private final HomeActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public HomeActivityModule_ProvideHomeTrackerFactory(
      HomeActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // Active only with JVM assertions enabled; a null provider otherwise surfaces in get.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomeContract.ITracker get() {
    // Builds a new HomeTracker on every call; the @ActivityScope single instance must come from
    // whatever wraps this factory.
    return Preconditions.checkNotNull(
        HomeActivityModule.provideHomeTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static Factory<HomeContract.ITracker> create(
      HomeActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new HomeActivityModule_ProvideHomeTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
