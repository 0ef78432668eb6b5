/*
 * Exposes UploadService to injection: each get() asks the Retrofit provider for an instance and
 * passes it to the static RemoteModule.provideUploadService, failing fast with a
 * NullPointerException if that returns null.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.service.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideUploadServiceFactory implements Factory<UploadService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideUploadServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadService get() {
    // The Retrofit is obtained per call, so the service is only as shared as the provider behind
    // retrofitProvider makes it.
    return Preconditions.checkNotNull(
        RemoteModule.provideUploadService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideUploadServiceFactory(module, retrofitProvider);
  }
}
