/*
 * Assembles the Retrofit instance. get() gathers a base URL, a Gson, the OkHttpClient, an RxJava
 * Scheduler and the ResponseErrorMapper from their providers and passes them to
 * RemoteModule.provideRetrofit. It consumes the OkHttpClient factory's product and feeds the
 * service factories, which take the Retrofit it returns. Providers are only stored at construction
 * and read on each get().
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.remote.map.ResponseErrorMapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RemoteModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The same mapper type that CustomRxJava2CallAdapterFactory uses to turn call failures into
   * typed exceptions.
   */
  private final Provider<ResponseErrorMapper> errorMapperProvider;

  public RemoteModule_ProvideRetrofitFactory(
      RemoteModule module,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ResponseErrorMapper> errorMapperProvider) {
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert errorMapperProvider != null;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are read left to right and must match the provideRetrofit signature, so obtaining
    // the OkHttpClient here also builds its AuthInterceptor during this call; a null Retrofit
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        RemoteModule.provideRetrofit(
            baseUrlProvider.get(),
            gsonProvider.get(),
            okHttpClientProvider.get(),
            schedulerProvider.get(),
            errorMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      RemoteModule module,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ResponseErrorMapper> errorMapperProvider) {
    return new RemoteModule_ProvideRetrofitFactory(
        module,
        baseUrlProvider,
        gsonProvider,
        okHttpClientProvider,
        schedulerProvider,
        errorMapperProvider);
  }
}
