/*
 * Supplies HeroSettingsRepository. get() takes the SharedPreferences from its provider and hands
 * them to AppModule.provideHeroSettingsRepository.
 */
package br.com.fendelin;

import android.content.SharedPreferences;

import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHeroSettingsRepositoryFactory
    implements Factory<HeroSettingsRepository> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Java assertions are off unless enabled at run time, so a null provider usually passes here and
   * fails only when get() dereferences it.
   */
  public AppModule_ProvideHeroSettingsRepositoryFactory(
      AppModule appModule, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HeroSettingsRepository get() {
    // The preferences are resolved on every call and wrapped in a new repository. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideHeroSettingsRepository(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the same two arguments.
   */
  public static Factory<HeroSettingsRepository> create(
      AppModule appModule, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideHeroSettingsRepositoryFactory(appModule, sharedPreferencesProvider);
  }
}
