/*
 * Dagger injector that fills PasswordForgetActivity.userRepository from its provider, either
 * through injectMembers on an instance or through the static helper for that single field.
 */
package br.com.fendelin.ui.password.forget;

import br.com.fendelin.repository.interfaces.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordForgetActivity_MembersInjector implements MembersInjector<PasswordForgetActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PasswordForgetActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PasswordForgetActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PasswordForgetActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public final void injectMembers(PasswordForgetActivity instance) {
    // A null instance fails fast here with a NullPointerException; the static helper below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so any reuse depends on how the provider itself is
    // scoped.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      PasswordForgetActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
