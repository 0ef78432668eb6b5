/*
 * Supplies the Application by returning the one AppModule was built with. checkNotNull passes it
 * through and throws NullPointerException only if it is null.
 */
package br.com.fendelin;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule appModule;

  public AppModule_ProvideApplicationFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        appModule.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<Application> create(AppModule appModule) {
    return new AppModule_ProvideApplicationFactory(appModule);
  }
}
