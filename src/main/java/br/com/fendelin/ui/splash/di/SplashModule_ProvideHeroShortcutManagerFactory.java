/*
 * Adapts SplashModule.provideHeroShortcutManager to Factory. Each get() asks the module again, and
 * the module creates a fresh HeroShortcutManagerImpl bound to the captured activity.
 */
package br.com.fendelin.ui.splash.di;

import br.com.fendelin.hero.domain.shortcut.HeroShortcutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideHeroShortcutManagerFactory implements Factory<HeroShortcutManager> {
  private final SplashModule module;

  public SplashModule_ProvideHeroShortcutManagerFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final HeroShortcutManager get() {
    // Null results are rejected here, so a failing provider method is reported at lookup time
    // rather than when the manager is first used.
    return Preconditions.checkNotNull(
        module.provideHeroShortcutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeroShortcutManager> create(SplashModule module) {
    return new SplashModule_ProvideHeroShortcutManagerFactory(module);
  }
}
