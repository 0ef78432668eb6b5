/*
 * Dagger factory that produces the onboarding interactor by asking six providers for their
 * dependencies and passing them to provideOnboardingInteractor on the stored module. The
 * constructor and the static create method only store the module and providers; get() does all the
 * work. The factory caches nothing, so each get() resolves every provider again and calls the
 * module method again; reuse of a single instance has to come from outside this class.
 */
package br.com.fendelin.hero.presentation.onboarding.di;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroOnboardingActivityModule_ProvideOnboardingInteractorFactory
        implements Factory<HeroOnboardingContract.IInteractor> {
  private final HeroOnboardingActivityModule module;

  private final Provider<HeroRepository> heroProvider;

  private final Provider<UserRepository> userProvider;

  private final Provider<HeroSettingsRepository> heroSettingsProvider;

  private final Provider<PermissionRepository> permissionProvider;

  private final Provider<GeolocationRepository> geolocationProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  public HeroOnboardingActivityModule_ProvideOnboardingInteractorFactory(
      HeroOnboardingActivityModule module,
      Provider<HeroRepository> heroProvider,
      Provider<UserRepository> userProvider,
      Provider<HeroSettingsRepository> heroSettingsProvider,
      Provider<PermissionRepository> permissionProvider,
      Provider<GeolocationRepository> geolocationProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as is and surfaces only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert heroProvider != null;
    this.heroProvider = heroProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert heroSettingsProvider != null;
    this.heroSettingsProvider = heroSettingsProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
    assert geolocationProvider != null;
    this.geolocationProvider = geolocationProvider;
    assert phoneValidatorProvider != null;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public HeroOnboardingContract.IInteractor get() {
    // Providers are read in the same order as the module method's parameters: hero, user,
    // settings, permission, geolocation, phone validator. If the module method returns null,
    // Preconditions.checkNotNull throws a NullPointerException carrying the message below instead
    // of handing null to the consumer.
    return Preconditions.checkNotNull(
        module.provideOnboardingInteractor(
            heroProvider.get(),
            userProvider.get(),
            heroSettingsProvider.get(),
            permissionProvider.get(),
            geolocationProvider.get(),
            phoneValidatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<HeroOnboardingContract.IInteractor> create(
      HeroOnboardingActivityModule module,
      Provider<HeroRepository> heroProvider,
      Provider<UserRepository> userProvider,
      Provider<HeroSettingsRepository> heroSettingsProvider,
      Provider<PermissionRepository> permissionProvider,
      Provider<GeolocationRepository> geolocationProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    return new HeroOnboardingActivityModule_ProvideOnboardingInteractorFactory(
        module,
        heroProvider,
        userProvider,
        heroSettingsProvider,
        permissionProvider,
        geolocationProvider,
        phoneValidatorProvider);
  }
}
