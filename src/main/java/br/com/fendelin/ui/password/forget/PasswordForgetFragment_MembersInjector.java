/*
 * Fills PasswordForgetFragment's presenter with one provider get() per injection; within one
 * PasswordForgetComponent, the scoped provider returns the same presenter each time.
 */
package br.com.fendelin.ui.password.forget;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PasswordForgetFragment.presenter directly, so that field must stay non-private.
 */
public final class PasswordForgetFragment_MembersInjector implements MembersInjector<PasswordForgetFragment> {
  private final Provider<PasswordForgetContract.IPresenter> presenterProvider;

  public PasswordForgetFragment_MembersInjector(
      Provider<PasswordForgetContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordForgetFragment> create(
      Provider<PasswordForgetContract.IPresenter> presenterProvider) {
    return new PasswordForgetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(PasswordForgetFragment instance) {
    // The target is checked before the provider is touched, so a null target never consumes a
    // presenter.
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
      PasswordForgetFragment instance,
      Provider<PasswordForgetContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
