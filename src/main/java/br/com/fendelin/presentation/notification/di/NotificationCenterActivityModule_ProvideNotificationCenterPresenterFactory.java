/*
 * Produces the notification center presenter by calling the module's
 * provideNotificationCenterPresenter instance method with a tracker, two schedulers, an interactor
 * and an AuthProvider. Because it is an instance method, the module object passed to create()
 * takes part in building the presenter. Every get() resolves all five providers and checks that
 * the result is not null.
 */
package br.com.fendelin.presentation.notification.di;

import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.shared.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationCenterActivityModule_ProvideNotificationCenterPresenterFactory
    implements Factory<NotificationCenterContract.IPresenter> {
  private final NotificationCenterActivityModule module;
  private final Provider<NotificationCenterContract.ITracker> trackerProvider;
  /**
   * Sent to the module as the second argument.
   */
  private final Provider<Scheduler> schedulerProvider;
  /**
   * Sent as the third argument, right after schedulerProvider; the order given to create() decides
   * which scheduler fills each of the module method's scheduler slots.
   */
  private final Provider<Scheduler> otherSchedulerProvider;
  private final Provider<NotificationCenterContract.IInteractor> interactorProvider;
  private final Provider<AuthProvider> authProvider;

  public NotificationCenterActivityModule_ProvideNotificationCenterPresenterFactory(
      NotificationCenterActivityModule module,
      Provider<NotificationCenterContract.ITracker> trackerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> otherSchedulerProvider,
      Provider<NotificationCenterContract.IInteractor> interactorProvider,
      Provider<AuthProvider> authProvider) {
    // These null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert otherSchedulerProvider != null;
    this.otherSchedulerProvider = otherSchedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  /**
   * Resolves the providers in argument order (tracker, scheduler, other scheduler, interactor,
   * auth) and passes them to the module. If the module method returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the message below.
   */
  @Override
  public NotificationCenterContract.IPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNotificationCenterPresenter(
            trackerProvider.get(),
            schedulerProvider.get(),
            otherSchedulerProvider.get(),
            interactorProvider.get(),
            authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory method; the argument order must match the constructor, because both scheduler
   * parameters share the Scheduler type and the compiler cannot catch a swap.
   */
  public static Factory<NotificationCenterContract.IPresenter> create(
      NotificationCenterActivityModule module,
      Provider<NotificationCenterContract.ITracker> trackerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> otherSchedulerProvider,
      Provider<NotificationCenterContract.IInteractor> interactorProvider,
      Provider<AuthProvider> authProvider) {
    return new NotificationCenterActivityModule_ProvideNotificationCenterPresenterFactory(
        module,
        trackerProvider,
        schedulerProvider,
        otherSchedulerProvider,
        interactorProvider,
        authProvider);
  }
}
