/*
 * Dagger members injector for AccountActivity: it holds one provider per injected field, and
 * injectMembers calls each provider once and stores the results in sessionData, presenter and
 * phoneFormatter. Whether repeated injections share instances depends on each provider's scope.
 */
package br.com.fendelin.ui.account;

import br.com.fendelin.domain.account.AccountContract;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<SessionData> sessionDataProvider;

  private final Provider<AccountContract.IPresenter> presenterProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  public AccountActivity_MembersInjector(
      Provider<SessionData> sessionDataProvider,
      Provider<AccountContract.IPresenter> presenterProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException at the first injection.
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert phoneFormatterProvider != null;
    this.phoneFormatterProvider = phoneFormatterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<SessionData> sessionDataProvider,
      Provider<AccountContract.IPresenter> presenterProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {  
      return new AccountActivity_MembersInjector(sessionDataProvider, presenterProvider, phoneFormatterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null target fails fast with a clear message instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionData = sessionDataProvider.get();
    instance.presenter = presenterProvider.get();
    instance.phoneFormatter = phoneFormatterProvider.get();
  }

  /**
   * The static setters fill one field each and call get once per call, as injectMembers does, but
   * do not check instance for null.
   */
  public static void injectSession(AccountActivity instance, Provider<SessionData> sessionDataProvider) {
    instance.sessionData = sessionDataProvider.get();
  }

  public static void injectPresenter(AccountActivity instance, Provider<AccountContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPhoneFormatter(AccountActivity instance, Provider<PhoneFormatter> phoneFormatterProvider) {
    instance.phoneFormatter = phoneFormatterProvider.get();
  }
}
