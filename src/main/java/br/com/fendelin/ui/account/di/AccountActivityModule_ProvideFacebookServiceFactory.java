/*
 * Wraps provideFacebookService: each get() pulls a Retrofit instance from its provider, has the
 * static module method create the service, and null-checks the result. Without a caching wrapper
 * around it, each call builds a new service implementation.
 */
package br.com.fendelin.ui.account.di;

import br.com.fendelin.data.repository.facebook.FacebookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() asks Retrofit for a service implementation.
 */
public final class AccountActivityModule_ProvideFacebookServiceFactory
    implements Factory<FacebookService> {
  private final AccountActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountActivityModule_ProvideFacebookServiceFactory(
      AccountActivityModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FacebookService get() {
    // The Retrofit provider is resolved on every call, so the service uses whichever Retrofit that
    // provider returns at that moment.
    return Preconditions.checkNotNull(
        AccountActivityModule.provideFacebookService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookService> create(
      AccountActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountActivityModule_ProvideFacebookServiceFactory(module, retrofitProvider);
  }
}
