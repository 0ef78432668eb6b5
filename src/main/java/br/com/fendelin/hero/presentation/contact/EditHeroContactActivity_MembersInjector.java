/*
 * Dagger MembersInjector that fills EditHeroContactActivity's presenter and phoneFormatter fields
 * from two Providers. injectMembers calls get() on each provider every time it runs, while the
 * static helpers each set a single field. The fields must stay non-private and in this package for
 * these direct assignments to compile.
 */
package br.com.fendelin.hero.presentation.contact;

import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHeroContactActivity_MembersInjector implements MembersInjector<EditHeroContactActivity> {
  private final Provider<EditHeroContactContract.IPresenter> presenterProvider;
  private final Provider<PhoneFormatter> phoneFormatterProvider;

  public EditHeroContactActivity_MembersInjector(Provider<EditHeroContactContract.IPresenter> presenterProvider, Provider<PhoneFormatter> phoneFormatterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert phoneFormatterProvider != null;
    this.phoneFormatterProvider = phoneFormatterProvider;
  }

  public static MembersInjector<EditHeroContactActivity> create(Provider<EditHeroContactContract.IPresenter> presenterProvider, Provider<PhoneFormatter> phoneFormatterProvider) {
    return new EditHeroContactActivity_MembersInjector(presenterProvider, phoneFormatterProvider);
  }

  @Override
  public final void injectMembers(EditHeroContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the formatter; whether get() returns a new or a shared object
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.phoneFormatter = phoneFormatterProvider.get();
  }

  public static void injectPresenter(EditHeroContactActivity instance, Provider<EditHeroContactContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPhoneFormatter(EditHeroContactActivity instance, Provider<PhoneFormatter> phoneFormatterProvider) {
    instance.phoneFormatter = phoneFormatterProvider.get();
  }
}
