/*
 * Creates the support widget tracker when asked. get pulls Resources and IAnalytics from its
 * providers, calls the static SupportWidgetModule.provideTracker, and rejects a null result. The
 * module's view is not involved in this path.
 */
package br.com.fendelin.ui.policy.di.widget.support;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportWidgetModule_ProvideTrackerFactory
    implements Factory<SupportWidgetContract.ITracker> {
  private final SupportWidgetModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public SupportWidgetModule_ProvideTrackerFactory(
      SupportWidgetModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These null checks run only when assertions are enabled. Without them, a null provider is
    // stored and fails with a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both providers are queried on every call, so any single shared tracker per component comes
   * from the activity scope, not from this factory.
   */
  @Override
  public SupportWidgetContract.ITracker get() {
    // If provideTracker yields null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        SupportWidgetModule.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as the Factory type.
   */
  public static Factory<SupportWidgetContract.ITracker> create(
      SupportWidgetModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new SupportWidgetModule_ProvideTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
