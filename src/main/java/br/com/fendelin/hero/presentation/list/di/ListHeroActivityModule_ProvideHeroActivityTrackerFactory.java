/*
 * Dagger Factory that produces the list screen's tracker by passing the Resources and IAnalytics
 * from its Providers to ListHeroActivityModule.provideHeroActivityTracker. Each get() fetches both
 * again and returns a new tracker, and a null result becomes a NullPointerException carrying the
 * message below.
 */
package br.com.fendelin.hero.presentation.list.di;

import android.content.res.Resources;

import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListHeroActivityModule_ProvideHeroActivityTrackerFactory
    implements Factory<ListHeroContract.ITracker> {
  private final ListHeroActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public ListHeroActivityModule_ProvideHeroActivityTrackerFactory(
      ListHeroActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // Java asserts run only when the JVM enables them; otherwise null arguments are stored without
    // a check.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ListHeroContract.ITracker get() {
    // Resources is passed first and IAnalytics second, matching the provides method's parameters.
    return Preconditions.checkNotNull(
        ListHeroActivityModule.provideHeroActivityTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ListHeroContract.ITracker> create(
      ListHeroActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new ListHeroActivityModule_ProvideHeroActivityTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
