/*
 * Builds the OkHttpClient for the injection graph. On each get() it pulls a Boolean flag, an
 * HttpLoggingInterceptor and the AuthInterceptor from their providers and hands all three to
 * RemoteModule.provideOkHttpClient. The constructor and create take the same four arguments and
 * only store them, so no dependency is resolved until get() runs.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteModule module;

  /**
   * The Boolean passed first to provideOkHttpClient; what it switches is decided there, not in
   * this factory.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public RemoteModule_ProvideOkHttpClientFactory(
      RemoteModule module,
      Provider<Boolean> booleanProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks every provider again, in the order flag, logging interceptor, auth
    // interceptor, and builds a new client from them; a null client from the module method becomes
    // a NullPointerException here.
    return Preconditions.checkNotNull(
        RemoteModule.provideOkHttpClient(
            booleanProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      RemoteModule module,
      Provider<Boolean> booleanProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new RemoteModule_ProvideOkHttpClientFactory(
        module, booleanProvider, loggingInterceptorProvider, authInterceptorProvider);
  }
}
