/*
 * Supplies Navigation to Dagger by asking the wrapped AppModule on each get, with no caching here,
 * so any sharing comes from the module. A null from the module is turned into a
 * NullPointerException with the @Provides message.
 */
package br.com.fendelin;

import br.com.fendelin.shared.util.Navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNavigationFactory implements Factory<Navigation> {
  private final AppModule appModule;

  public AppModule_ProvideNavigationFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Navigation get() {
    // The module returns the process-wide Navigation singleton.
    return Preconditions.checkNotNull(
        appModule.provideNavigation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigation> create(AppModule appModule) {
    return new AppModule_ProvideNavigationFactory(appModule);
  }
}
