/*
 * Supplies CenterNotificationMapper to Dagger by calling
 * NotificationCenterModule.provideCenterNotificationMapper on every get.
 * Preconditions.checkNotNull turns a null from the module into a NullPointerException at injection
 * time.
 */
package br.com.fendelin.domain.notification.di;

import br.com.fendelin.domain.notification.CenterNotificationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationCenterModule_ProvideCenterNotificationMapperFactory
    implements Factory<CenterNotificationMapper> {
  private final NotificationCenterModule module;

  public NotificationCenterModule_ProvideCenterNotificationMapperFactory(
      NotificationCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CenterNotificationMapper get() {
    return Preconditions.checkNotNull(
        module.provideCenterNotificationMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory; no providers are taken because the module method has no
   * parameters.
   */
  public static Factory<CenterNotificationMapper> create(NotificationCenterModule module) {
    return new NotificationCenterModule_ProvideCenterNotificationMapperFactory(module);
  }
}
