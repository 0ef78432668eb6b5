/*
 * Supplies the debuggable flag to Dagger as a Boolean. get asks the wrapped AppModule on every
 * call rather than caching, and Preconditions turns a null result into a NullPointerException
 * carrying the @Provides message.
 */
package br.com.fendelin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIsDebuggableFactory implements Factory<Boolean> {
  private final AppModule appModule;

  public AppModule_ProvideIsDebuggableFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean, boxed here to fit Factory<Boolean>.
    return Preconditions.checkNotNull(
        appModule.provideIsDebuggable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AppModule appModule) {
    return new AppModule_ProvideIsDebuggableFactory(appModule);
  }
}
