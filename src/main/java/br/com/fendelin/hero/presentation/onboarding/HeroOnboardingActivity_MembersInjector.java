/*
 * Fills the activity's two injected fields from providers. injectMembers assigns both, while the
 * static helpers set one field each. Every get() runs at injection time, so whether the activity
 * receives a shared or a new instance depends on each provider's scope.
 */
package br.com.fendelin.hero.presentation.onboarding;

import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroOnboardingActivity_MembersInjector implements MembersInjector<HeroOnboardingActivity> {
  private final Provider<HeroOnboardingContract.IPresenter> presenterProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  public HeroOnboardingActivity_MembersInjector(
      Provider<HeroOnboardingContract.IPresenter> presenterProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert phoneFormatterProvider != null;
    this.phoneFormatterProvider = phoneFormatterProvider;
  }

  public static MembersInjector<HeroOnboardingActivity> create(
      Provider<HeroOnboardingContract.IPresenter> presenterProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {
    return new HeroOnboardingActivity_MembersInjector(presenterProvider, phoneFormatterProvider);
  }

  @Override
  public void injectMembers(HeroOnboardingActivity instance) {
    // A null target fails fast with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the formatter; neither depends on the other.
    instance.presenter = presenterProvider.get();
    instance.phoneFormatter = phoneFormatterProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the instance.
   */
  public static void injectPresenter(
      HeroOnboardingActivity instance,
      Provider<HeroOnboardingContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPhoneFormatter(
      HeroOnboardingActivity instance,
      Provider<PhoneFormatter> phoneFormatterProvider) {
    instance.phoneFormatter = phoneFormatterProvider.get();
  }
}
