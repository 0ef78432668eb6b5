/*
 * Supplies the web destination chooser tracker by calling the module's static provider method. On
 * every get it passes in fresh values from the Resources and IAnalytics providers. Any
 * single-instance caching for the scope is left to whatever wraps this factory.
 */
package br.com.fendelin.ui.web.di.destination;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.web.WebDestinationChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebDestinationModule_ProvideWebDestinationTrackerFactory
    implements Factory<WebDestinationChooserContract.ITracker> {
  private final WebDestinationModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public WebDestinationModule_ProvideWebDestinationTrackerFactory(
      WebDestinationModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These checks run only with JVM assertions enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebDestinationChooserContract.ITracker get() {
    // A null tracker fails here with a NullPointerException carrying this message, instead of
    // being handed on.
    return Preconditions.checkNotNull(
        WebDestinationModule.provideWebDestinationTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<WebDestinationChooserContract.ITracker> create(
      WebDestinationModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new WebDestinationModule_ProvideWebDestinationTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
