/*
 * Produces the home presenter for injection. At the moment get() runs it asks each provider for
 * its dependency and passes them to HomeActivityModule.providesHomePresenter. A null result from
 * the module becomes a NullPointerException, and create and the constructor build the same object.
 */
package br.com.fendelin.wear.presentation.home.di;

import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.home.HomeContract;
import br.com.fendelin.wear.domain.launch.AppLauncherContract;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesHomePresenterFactory
    implements Factory<HomeContract.IPresenter> {
  /**
   * Module instance that owns the view handed to every presenter this factory builds.
   */
  private final HomeActivityModule module;

  private final Provider<WearPolicyContract.IInteractor> policyInteractorProvider;

  private final Provider<AuthContract.IInteractor> authInteractorProvider;

  private final Provider<AppLauncherContract.IInteractor> appLauncherInteractorProvider;

  private final Provider<HomeContract.ITracker> trackerProvider;

  /**
   * The two scheduler providers share a type and differ only by position: main is sixth and IO
   * seventh in both the constructor and create, so swapping them would still compile.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public HomeActivityModule_ProvidesHomePresenterFactory(
      HomeActivityModule module,
      Provider<WearPolicyContract.IInteractor> policyInteractorProvider,
      Provider<AuthContract.IInteractor> authInteractorProvider,
      Provider<AppLauncherContract.IInteractor> appLauncherInteractorProvider,
      Provider<HomeContract.ITracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert policyInteractorProvider != null;
    this.policyInteractorProvider = policyInteractorProvider;
    assert authInteractorProvider != null;
    this.authInteractorProvider = authInteractorProvider;
    assert appLauncherInteractorProvider != null;
    this.appLauncherInteractorProvider = appLauncherInteractorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public final HomeContract.IPresenter get() {
    // This factory caches nothing: each get() calls every provider once, in the module method's
    // parameter order, and builds a new presenter from the results.
    return Preconditions.checkNotNull(
        module.providesHomePresenter(
            policyInteractorProvider.get(),
            authInteractorProvider.get(),
            appLauncherInteractorProvider.get(),
            trackerProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven arguments in the same
   * order.
   */
  public static Factory<HomeContract.IPresenter> create(
      HomeActivityModule module,
      Provider<WearPolicyContract.IInteractor> policyInteractorProvider,
      Provider<AuthContract.IInteractor> authInteractorProvider,
      Provider<AppLauncherContract.IInteractor> appLauncherInteractorProvider,
      Provider<HomeContract.ITracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new HomeActivityModule_ProvidesHomePresenterFactory(
        module,
        policyInteractorProvider,
        authInteractorProvider,
        appLauncherInteractorProvider,
        trackerProvider,
        mainSchedulerProvider,
        ioSchedulerProvider);
  }
}
