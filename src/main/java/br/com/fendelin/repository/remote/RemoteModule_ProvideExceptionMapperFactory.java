/*
 * Supplies ResponseErrorMapper to Dagger. Each get() obtains Gson from its provider and builds a
 * mapper through RemoteModule.provideExceptionMapper, throwing a NullPointerException if that
 * returns null. The mapper then reaches Retrofit through the custom call adapter factory.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.map.ResponseErrorMapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideExceptionMapperFactory
    implements Factory<ResponseErrorMapper> {
  private final RemoteModule module;

  private final Provider<Gson> gsonProvider;

  public RemoteModule_ProvideExceptionMapperFactory(
      RemoteModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final ResponseErrorMapper get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideExceptionMapper(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that takes the module and the Gson provider.
   */
  public static Factory<ResponseErrorMapper> create(
      RemoteModule module, Provider<Gson> gsonProvider) {
    return new RemoteModule_ProvideExceptionMapperFactory(module, gsonProvider);
  }
}
