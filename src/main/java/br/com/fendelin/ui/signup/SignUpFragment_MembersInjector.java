/*
 * Sets a SignUpFragment's presenter from a provider, either through injectMembers on an instance
 * or through the static injectPresenter. Each call takes a fresh value from the provider.
 */
package br.com.fendelin.ui.signup;

import br.com.fendelin.domain.signup.SignUpContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SignUpFragment.presenter directly, so that field must stay non-private.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpContract.IPresenter> presenterProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpContract.IPresenter> presenterProvider) {
    // This check runs only with JVM assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpContract.IPresenter> presenterProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignUpFragment instance, Provider<SignUpContract.IPresenter> presenterProvider) {
    // Unlike injectMembers, a null instance here fails on the assignment with a
    // NullPointerException that has no message.
    instance.presenter = presenterProvider.get();
  }
}
