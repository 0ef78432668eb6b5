/*
 * Yields the SessionData returned by AppModule.provideSessionData on each get(), with no caching
 * in this factory. Whether callers share one instance depends on the module method, and a null
 * result is rejected with a NullPointerException.
 */
package br.com.fendelin;

import br.com.fendelin.shared.cache.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionDataFactory implements Factory<SessionData> {
  private final AppModule appModule;

  public AppModule_ProvideSessionDataFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public SessionData get() {
    return Preconditions.checkNotNull(
        appModule.provideSessionData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionData> create(AppModule appModule) {
    return new AppModule_ProvideSessionDataFactory(appModule);
  }
}
