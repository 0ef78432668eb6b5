/*
 * Builds the notification center tracker by passing Resources and IAnalytics, resolved from their
 * providers, to the module's provideNotificationCenterTracker instance method. Because that method
 * is not static, the module given to create() is used on every get().
 */
package br.com.fendelin.presentation.notification.di;

import android.content.res.Resources;

import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterActivityModule_ProvideNotificationCenterTrackerFactory
    implements Factory<NotificationCenterContract.ITracker> {
  private final NotificationCenterActivityModule module;
  /**
   * Resolved first in get(), then analyticsProvider.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  public NotificationCenterActivityModule_ProvideNotificationCenterTrackerFactory(
      NotificationCenterActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves both providers and delegates to the module; a null from the module becomes
   * a NullPointerException with the message below.
   */
  @Override
  public NotificationCenterContract.ITracker get() {
    return Preconditions.checkNotNull(
        module.provideNotificationCenterTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point whose argument order matches the constructor.
   */
  public static Factory<NotificationCenterContract.ITracker> create(
      NotificationCenterActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new NotificationCenterActivityModule_ProvideNotificationCenterTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
