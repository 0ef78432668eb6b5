package br.com.fendelin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule appModule;

  public AppModule_ProvideApplicationContextFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Context get() {
    // The module hands back the Application it was built with, so every get() yields that same
    // object. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule appModule) {
    return new AppModule_ProvideApplicationContextFactory(appModule);
  }
}
