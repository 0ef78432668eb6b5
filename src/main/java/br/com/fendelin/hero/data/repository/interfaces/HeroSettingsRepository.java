/*
 * Declares save and read pairs for two boolean settings, each wrapped in a Single.
 */
package br.com.fendelin.hero.data.repository.interfaces;

import io.reactivex.Single;

public interface HeroSettingsRepository {

  Single<Boolean> saveHeroAsEnabled();

  Single<Boolean> isHeroEnabled();

  Single<Boolean> saveOnboardingCompleted();

  Single<Boolean> isOnboardingCompleted();
}
