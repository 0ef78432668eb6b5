/*
 * Supplies AuthService to Dagger. Each get() takes the Retrofit from its provider and asks
 * RemoteModule to create the service interface from it, throwing a NullPointerException if the
 * result is null.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideAuthServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final AuthService get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideAuthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that takes the module and the Retrofit provider the factory reads from on
   * each get().
   */
  public static Factory<AuthService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }
}
