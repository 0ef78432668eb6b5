/*
 * Dagger members injector that fills a FendelinGCMReceiver's notificationProvider field. The
 * constructor and create only store the Provider. injectMembers calls get() on it once per
 * injection, so the instance receives whatever the provider's scope yields.
 */
package br.com.fendelin.domain.push.receiver;

import br.com.fendelin.domain.notification.interfaces.NotificationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FendelinGCMReceiver_MembersInjector implements MembersInjector<FendelinGCMReceiver> {
  private final Provider<NotificationProvider> notificationProvider;

  public FendelinGCMReceiver_MembersInjector(Provider<NotificationProvider> notificationProvider) {
    // The assert runs only when assertions are enabled. With them off, a null provider is accepted
    // here and fails later on get().
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<FendelinGCMReceiver> create(Provider<NotificationProvider> notificationProvider) {
      return new FendelinGCMReceiver_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(FendelinGCMReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationProvider = notificationProvider.get();
  }

  /**
   * Static form that sets the field on a single instance. A null instance raises a
   * NullPointerException from the field access and not the message above.
   */
  public static void injectNotificationProvider(FendelinGCMReceiver instance, Provider<NotificationProvider> notificationProvider) {
    instance.notificationProvider = notificationProvider.get();
  }
}
