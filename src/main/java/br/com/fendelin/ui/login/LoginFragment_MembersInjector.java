/*
 * Fills LoginFragment's presenter with one provider get() per injection.
 */
package br.com.fendelin.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LoginFragment.presenter directly, so that field must stay non-private.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginContract.IPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginContract.IPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The check runs before the provider is touched, so a null target never consumes a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectPresenter(
      LoginFragment instance, Provider<LoginContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
