/*
 * Dagger factory for the menu tracker binding. It holds providers for resources and analytics and,
 * on each get, asks both providers for values and passes them to the module's static provider
 * method. Any caching of the result for the scope has to happen outside this class, because get
 * itself keeps nothing.
 */
package br.com.fendelin.ui.widget.menu.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.widget.menu.IMenuTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_ProvideMenuTrackerFactory implements Factory<IMenuTracker> {
  private final MenuModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public MenuModule_ProvideMenuTrackerFactory(
      MenuModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // without any check.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IMenuTracker get() {
    // A new tracker is built on every call, and a null result throws a NullPointerException
    // carrying the given message.
    return Preconditions.checkNotNull(
        MenuModule.provideMenuTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<IMenuTracker> create(
      MenuModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new MenuModule_ProvideMenuTrackerFactory(module, resourcesProvider, analyticsProvider);
  }
}
