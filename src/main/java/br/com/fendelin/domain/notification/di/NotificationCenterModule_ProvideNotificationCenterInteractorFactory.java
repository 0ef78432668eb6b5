/*
 * Builds the notification center interactor for Dagger. Each get resolves a
 * NotificationCenterRepository and a CenterNotificationMapper from their providers and passes both
 * to NotificationCenterModule.provideNotificationCenterInteractor. The factory holds providers,
 * not values, so whether each call sees a fresh repository or mapper depends on how those
 * providers are scoped. A null returned by the module is turned into a NullPointerException by
 * Preconditions.checkNotNull.
 */
package br.com.fendelin.domain.notification.di;

import br.com.fendelin.data.notification.NotificationCenterRepository;
import br.com.fendelin.domain.notification.CenterNotificationMapper;
import br.com.fendelin.domain.notification.NotificationCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterModule_ProvideNotificationCenterInteractorFactory
    implements Factory<NotificationCenterContract.IInteractor> {
  private final NotificationCenterModule module;

  private final Provider<NotificationCenterRepository> repositoryProvider;

  private final Provider<CenterNotificationMapper> mapperProvider;

  public NotificationCenterModule_ProvideNotificationCenterInteractorFactory(
      NotificationCenterModule module,
      Provider<NotificationCenterRepository> repositoryProvider,
      Provider<CenterNotificationMapper> mapperProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails only when get uses it.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NotificationCenterContract.IInteractor get() {
    // Repository first, then mapper, matching the Kotlin module method's parameters.
    return Preconditions.checkNotNull(
        module.provideNotificationCenterInteractor(repositoryProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the module and both providers in the order get later uses them.
   */
  public static Factory<NotificationCenterContract.IInteractor> create(
      NotificationCenterModule module,
      Provider<NotificationCenterRepository> repositoryProvider,
      Provider<CenterNotificationMapper> mapperProvider) {
    return new NotificationCenterModule_ProvideNotificationCenterInteractorFactory(
        module, repositoryProvider, mapperProvider);
  }
}
