/*
 * Fills the presenter field of a PasswordResetActivity from a Provider. Each injectMembers call
 * asks the provider again, so whether every activity shares one presenter depends on how the
 * provider is bound.
 */
package br.com.fendelin.ui.password.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PasswordResetActivity.presenter directly, so that field must stay non-private.
 */
public final class PasswordResetActivity_MembersInjector implements MembersInjector<PasswordResetActivity> {
  private final Provider<ResetPasswordContract.IPresenter> presenterProvider;

  public PasswordResetActivity_MembersInjector(
      Provider<ResetPasswordContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordResetActivity> create(
      Provider<ResetPasswordContract.IPresenter> presenterProvider) {
    return new PasswordResetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(PasswordResetActivity instance) {
    // Only this path checks for a null instance. The static injectPresenter below dereferences
    // instance at once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PasswordResetActivity instance,
      Provider<ResetPasswordContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
