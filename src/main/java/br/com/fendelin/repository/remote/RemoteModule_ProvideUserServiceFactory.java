/*
 * Exposes UserService to injection: each get() asks the Retrofit provider for an instance and
 * passes it to the static RemoteModule.provideUserService, failing fast with a
 * NullPointerException if that returns null.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideUserServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // Retrofit is resolved on every call, so any change in the binding behind retrofitProvider
    // shows up in the next service built here.
    return Preconditions.checkNotNull(
        RemoteModule.provideUserService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideUserServiceFactory(module, retrofitProvider);
  }
}
