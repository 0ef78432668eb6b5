/*
 * Feeds four providers into the module's instance method provideFacebookRepository, so the module
 * must be the one that carries the hosting activity. get() resolves the login manager, callback
 * manager, service and session data in that order and null-checks the repository it gets back. For
 * a login result to reach the repository's callback, callbackManagerProvider has to be the same
 * scoped provider the presenter factory gets; two unscoped factories would each create their own
 * manager.
 */
package br.com.fendelin.ui.account.di;

import br.com.fendelin.data.repository.facebook.FacebookRepository;
import br.com.fendelin.data.repository.facebook.FacebookService;
import br.com.fendelin.shared.cache.SessionData;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the repository through the module, which adds the activity it holds.
 */
public final class AccountActivityModule_ProvideFacebookRepositoryFactory
    implements Factory<FacebookRepository> {
  /**
   * get() calls the instance method on this object, which supplies the activity it stores.
   */
  private final AccountActivityModule module;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<SessionData> sessionDataProvider;

  public AccountActivityModule_ProvideFacebookRepositoryFactory(
      AccountActivityModule module,
      Provider<LoginManager> loginManagerProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<SessionData> sessionDataProvider) {
    assert module != null;
    this.module = module;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
    assert facebookServiceProvider != null;
    this.facebookServiceProvider = facebookServiceProvider;
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public FacebookRepository get() {
    // All four providers are called on every get(); whether the objects are shared is decided by
    // the providers' scoping, not by this factory.
    return Preconditions.checkNotNull(
        module.provideFacebookRepository(
            loginManagerProvider.get(),
            callbackManagerProvider.get(),
            facebookServiceProvider.get(),
            sessionDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookRepository> create(
      AccountActivityModule module,
      Provider<LoginManager> loginManagerProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<SessionData> sessionDataProvider) {
    return new AccountActivityModule_ProvideFacebookRepositoryFactory(
        module,
        loginManagerProvider,
        callbackManagerProvider,
        facebookServiceProvider,
        sessionDataProvider);
  }
}
