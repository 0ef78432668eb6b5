/*
 * Fills a NotificationCenterActivity's presenter and navigation fields from two providers. The
 * fields are assigned directly, so they must stay visible to this class in the same package. The
 * activity must be handed to injectMembers() before anything reads those fields.
 */
package br.com.fendelin.presentation.notification;

import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.shared.util.Navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterActivity_MembersInjector
    implements MembersInjector<NotificationCenterActivity> {
  private final Provider<NotificationCenterContract.IPresenter> presenterProvider;
  private final Provider<Navigation> navigationProvider;

  public NotificationCenterActivity_MembersInjector(
      Provider<NotificationCenterContract.IPresenter> presenterProvider,
      Provider<Navigation> navigationProvider) {
    // Asserts run only with assertions enabled; a null provider otherwise fails at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<NotificationCenterActivity> create(
      Provider<NotificationCenterContract.IPresenter> presenterProvider,
      Provider<Navigation> navigationProvider) {
    return new NotificationCenterActivity_MembersInjector(presenterProvider, navigationProvider);
  }

  /**
   * Each call resolves both providers again, so whether the same presenter or navigation instance
   * is reused depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // Rejects a null activity up front instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then navigation; the two assignments do not depend on each other.
    instance.presenter = presenterProvider.get();
    instance.navigation = navigationProvider.get();
  }
}
