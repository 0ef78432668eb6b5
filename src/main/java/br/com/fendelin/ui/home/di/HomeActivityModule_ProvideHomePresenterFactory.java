/*
 * Dagger factory for HomeContract.IPresenter. It stores the module and one Provider per presenter
 * dependency. Each get call asks every provider for a value and passes the values, with the
 * module's view, to a new HomePresenter. No caching happens in this class, so every get call
 * yields a distinct presenter and fresh provider lookups.
 */
package br.com.fendelin.ui.home.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.ui.home.HomeContract;
import br.com.fendelin.ui.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomePresenterFactory
    implements Factory<HomeContract.IPresenter> {
  private final HomeActivityModule module;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells io
   * from ui; swapping them would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<NotificationCenterContract.IInteractor> notificationInteractorProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserSupportContract.Interactor> supportInteractorProvider;

  public HomeActivityModule_ProvideHomePresenterFactory(
      HomeActivityModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<NotificationCenterContract.IInteractor> notificationInteractorProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserSupportContract.Interactor> supportInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert policyRepositoryProvider != null;
    this.policyRepositoryProvider = policyRepositoryProvider;
    assert notificationInteractorProvider != null;
    this.notificationInteractorProvider = notificationInteractorProvider;
    assert userSupportProvider != null;
    this.userSupportProvider = userSupportProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert supportInteractorProvider != null;
    this.supportInteractorProvider = supportInteractorProvider;
  }

  @Override
  public HomeContract.IPresenter get() {
    // The argument order must match HomePresenter's constructor: view, io scheduler, ui scheduler,
    // policies, notifications, user support, user repository, support interactor. checkNotNull
    // throws NullPointerException with this message on null, which a constructor result never is.
    return Preconditions.checkNotNull(
        new HomePresenter(
            module.view,
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            policyRepositoryProvider.get(),
            notificationInteractorProvider.get(),
            userSupportProvider.get(),
            userRepositoryProvider.get(),
            supportInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, with the same asserts and no caching.
   */
  public static Factory<HomeContract.IPresenter> create(
      HomeActivityModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<NotificationCenterContract.IInteractor> notificationInteractorProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserSupportContract.Interactor> supportInteractorProvider) {
    return new HomeActivityModule_ProvideHomePresenterFactory(
        module,
        ioSchedulerProvider,
        uiSchedulerProvider,
        policyRepositoryProvider,
        notificationInteractorProvider,
        userSupportProvider,
        userRepositoryProvider,
        supportInteractorProvider);
  }
}
