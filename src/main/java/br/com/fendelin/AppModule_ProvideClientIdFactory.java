/*
 * Supplies the String qualified CLIENT_ID by asking AppModule, which reads it from resources on
 * every call, and throws NullPointerException on a null result.
 */
package br.com.fendelin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClientIdFactory implements Factory<String> {
  private final AppModule appModule;

  public AppModule_ProvideClientIdFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public String get() {
    // Read from the module on each call; the value is the api_client_id resource.
    return Preconditions.checkNotNull(
        appModule.provideClientId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<String> create(AppModule appModule) {
    return new AppModule_ProvideClientIdFactory(appModule);
  }
}
