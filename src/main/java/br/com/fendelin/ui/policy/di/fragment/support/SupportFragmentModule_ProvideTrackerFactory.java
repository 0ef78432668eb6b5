/*
 * Builds the support fragment's tracker on request. get obtains Resources and IAnalytics from the
 * stored providers, calls the static SupportFragmentModule.provideTracker, and refuses a null
 * result. The module's view and claim play no part in this path.
 */
package br.com.fendelin.ui.policy.di.fragment.support;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.support.SupportFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportFragmentModule_ProvideTrackerFactory
    implements Factory<SupportFragmentContract.ITracker> {
  private final SupportFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public SupportFragmentModule_ProvideTrackerFactory(
      SupportFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These asserts check for null only when assertions are enabled. Without them, a null provider
    // is stored here and triggers a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both providers are called again each time, so getting a single tracker per component relies on
   * the surrounding activity scope rather than on this method.
   */
  @Override
  public SupportFragmentContract.ITracker get() {
    // A null from provideTracker becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        SupportFragmentModule.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<SupportFragmentContract.ITracker> create(
      SupportFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new SupportFragmentModule_ProvideTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
