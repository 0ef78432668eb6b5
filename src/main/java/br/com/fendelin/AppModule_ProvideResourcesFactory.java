/*
 * Produces Android Resources for injection by passing the Context from its provider to
 * AppModule.provideResources each time get() is called.
 */
package br.com.fendelin;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule appModule;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(AppModule appModule, Provider<Context> contextProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is fetched on each call, not in the constructor, so create() needs no Context
    // yet. A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideResources(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AppModule appModule, Provider<Context> contextProvider) {
    return new AppModule_ProvideResourcesFactory(appModule, contextProvider);
  }
}
