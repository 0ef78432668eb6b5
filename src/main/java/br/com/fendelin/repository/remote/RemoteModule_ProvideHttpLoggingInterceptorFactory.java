/*
 * Supplies the body-level HttpLoggingInterceptor to Dagger by calling
 * RemoteModule.provideHttpLoggingInterceptor on each get(). That call builds a new interceptor
 * every time, and a null result raises a NullPointerException.
 */
package br.com.fendelin.repository.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final RemoteModule module;

  public RemoteModule_ProvideHttpLoggingInterceptorFactory(RemoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that wraps the given module.
   */
  public static Factory<HttpLoggingInterceptor> create(RemoteModule module) {
    return new RemoteModule_ProvideHttpLoggingInterceptorFactory(module);
  }
}
