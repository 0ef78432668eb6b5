package br.com.fendelin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHostnameFactory implements Factory<String> {
  private final AppModule appModule;

  public AppModule_ProvideHostnameFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public String get() {
    // Read from the module on each call; the value is the api_host resource, the Retrofit base URL.
    return Preconditions.checkNotNull(
        appModule.provideHostname(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule appModule) {
    return new AppModule_ProvideHostnameFactory(appModule);
  }
}
