/*
 * Stores two boolean flags, hero enabled and onboarding completed, in SharedPreferences; each is
 * only ever set to true. Each read or write sits behind a Single that runs only when subscribed.
 */
package br.com.fendelin.hero.data.repository;

import android.content.SharedPreferences;

import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;

import io.reactivex.Single;

public class HeroSettingsRepositoryImpl implements HeroSettingsRepository {

  private final String heroEnabledKey = "HERO_SETTINGS_PREFS_KEY";

  private final String onboardingCompletedKey = "HERO_PREFERENCES_SHARED_PREFS_KEY";

  final SharedPreferences preferences;

  public HeroSettingsRepositoryImpl(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Single<Boolean> saveHeroAsEnabled() {
    // commit writes synchronously on the subscribing thread, and its boolean, true when the write
    // succeeded, becomes the Single's value.
    return Single.fromCallable(() -> {
        return preferences.edit().putBoolean(heroEnabledKey, true).commit();
      }
    );
  }

  @Override
  public Single<Boolean> isHeroEnabled() {
    // Reads false until the matching save has run.
    return Single.fromCallable(() -> preferences.getBoolean(heroEnabledKey, false));
  }

  @Override
  public Single<Boolean> saveOnboardingCompleted() {
    return Single.fromCallable(() -> preferences.edit().putBoolean(onboardingCompletedKey, true).commit());
  }

  @Override
  public Single<Boolean> isOnboardingCompleted() {
    return Single.fromCallable(() -> preferences.getBoolean(onboardingCompletedKey, false));
  }
}
