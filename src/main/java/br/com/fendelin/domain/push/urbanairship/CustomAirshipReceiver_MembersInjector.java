/*
 * Dagger members injector that fills a CustomAirshipReceiver's notificationProvider field. The
 * constructor and create only store the Provider, and each injection calls get() once.
 */
package br.com.fendelin.domain.push.urbanairship;

import br.com.fendelin.domain.notification.interfaces.NotificationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAirshipReceiver_MembersInjector implements MembersInjector<CustomAirshipReceiver> {
  private final Provider<NotificationProvider> notificationProvider;

  public CustomAirshipReceiver_MembersInjector(Provider<NotificationProvider> notificationProvider) {
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<CustomAirshipReceiver> create(Provider<NotificationProvider> notificationProvider) {
      return new CustomAirshipReceiver_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(CustomAirshipReceiver instance) {
    // Null receivers are rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationProvider = notificationProvider.get();
  }

  /**
   * Static form that sets the field on one receiver without the null check above.
   */
  public static void injectNotificationProvider(CustomAirshipReceiver instance, Provider<NotificationProvider> notificationProvider) {
    instance.notificationProvider = notificationProvider.get();
  }
}
