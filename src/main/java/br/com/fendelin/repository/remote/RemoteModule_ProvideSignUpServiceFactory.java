/*
 * Exposes SignUpService to injection: each get() asks the Retrofit provider for an instance and
 * passes it to the static RemoteModule.provideSignUpService, failing fast with a
 * NullPointerException if that returns null.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.service.SignUpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideSignUpServiceFactory implements Factory<SignUpService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideSignUpServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignUpService get() {
    // Because the Retrofit provider is read on every call, each get() may see a freshly built
    // Retrofit unless that provider caches its result.
    return Preconditions.checkNotNull(
        RemoteModule.provideSignUpService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideSignUpServiceFactory(module, retrofitProvider);
  }
}
