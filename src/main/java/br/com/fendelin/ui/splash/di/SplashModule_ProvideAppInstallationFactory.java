/*
 * Wraps SplashModule.provideAppInstallation as a Factory. Each get() calls the module again, and
 * that method opens the preferences and builds a new AppInstallation every time.
 */
package br.com.fendelin.ui.splash.di;

import br.com.fendelin.util.AppInstallation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideAppInstallationFactory implements Factory<AppInstallation> {
  private final SplashModule module;

  public SplashModule_ProvideAppInstallationFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final AppInstallation get() {
    // A null from the module fails here with a NullPointerException instead of reaching whoever
    // asked for the installation.
    return Preconditions.checkNotNull(
        module.provideAppInstallation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInstallation> create(SplashModule module) {
    return new SplashModule_ProvideAppInstallationFactory(module);
  }
}
