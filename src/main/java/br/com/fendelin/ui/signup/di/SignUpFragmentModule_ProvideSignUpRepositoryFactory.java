/*
 * Dagger factory for SignUpRepository. On each get() it fetches an auth repository, a sign-up
 * service and an auth provider from their providers and passes them to the module's static
 * provideSignUpRepository. The module reference is stored, but the static call does not use it.
 * get() itself creates a new repository every time, so reuse within the fragment scope must come
 * from the provider wrapping this factory.
 */
package br.com.fendelin.ui.signup.di;

import br.com.fendelin.data.repository.signup.SignUpRepository;
import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.remote.service.SignUpService;
import br.com.fendelin.shared.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpFragmentModule_ProvideSignUpRepositoryFactory
    implements Factory<SignUpRepository> {
  private final SignUpFragmentModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SignUpService> signUpServiceProvider;

  private final Provider<AuthProvider> authProviderProvider;

  public SignUpFragmentModule_ProvideSignUpRepositoryFactory(
      SignUpFragmentModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SignUpService> signUpServiceProvider,
      Provider<AuthProvider> authProviderProvider) {
    // Each assert guards one dependency only when assertions are enabled. Otherwise a null
    // provider fails with NullPointerException when get() first calls it.
    assert module != null;
    this.module = module;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert signUpServiceProvider != null;
    this.signUpServiceProvider = signUpServiceProvider;
    assert authProviderProvider != null;
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public SignUpRepository get() {
    // Provider values are passed in the provider method's parameter order: auth repository,
    // service, auth provider. The check turns a null return into a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        SignUpFragmentModule.provideSignUpRepository(
            authRepositoryProvider.get(), signUpServiceProvider.get(), authProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method, equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<SignUpRepository> create(
      SignUpFragmentModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SignUpService> signUpServiceProvider,
      Provider<AuthProvider> authProviderProvider) {
    return new SignUpFragmentModule_ProvideSignUpRepositoryFactory(module, authRepositoryProvider, signUpServiceProvider, authProviderProvider);
  }
}
