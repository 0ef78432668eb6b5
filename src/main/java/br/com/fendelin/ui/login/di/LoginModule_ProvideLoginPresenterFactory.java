/*
 * Dagger factory that builds a login presenter on each get call. It combines the view and
 * response-error handler held by the module instance with an interactor, scheduler and tracker
 * pulled from their providers at that moment. Instances come from create, and the constructor
 * checks its arguments only by assert, so the checks run only when Java assertions are enabled.
 */
package br.com.fendelin.ui.login.di;

import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.ui.login.LoginContract;
import br.com.fendelin.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginContract.IPresenter> {
  private final LoginModule module;

  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LoginContract.ITracker> trackerProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module, Provider<AuthInteractor> interactorProvider, Provider<Scheduler> schedulerProvider, Provider<LoginContract.ITracker> trackerProvider) {  
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoginContract.IPresenter get() {  
    // No caching here: every call asks each provider again and constructs a fresh LoginPresenter,
    // and checkNotNull throws with the given message if the value were null.
    return Preconditions.checkNotNull(
        new LoginPresenter(module.view, interactorProvider.get(), schedulerProvider.get(), module.responseErrorHandler, trackerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.IPresenter> create(LoginModule module, Provider<AuthInteractor> interactorProvider, Provider<Scheduler> schedulerProvider, Provider<LoginContract.ITracker> trackerProvider) {  
    return new LoginModule_ProvideLoginPresenterFactory(module, interactorProvider, schedulerProvider, trackerProvider);
  }
}
