/*
 * Dagger factory that builds an AuthInteractor on each get call from the current AuthRepository.
 * The module instance is stored but unused, because the provider method is static. Any caching
 * into a single instance has to happen in the component that uses this factory.
 */
package br.com.fendelin.domain.auth.di;

import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.repository.interfaces.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final AuthModule module;
  private final Provider<AuthRepository> repositoryProvider;

  public AuthModule_ProvideAuthInteractorFactory(AuthModule module,
      Provider<AuthRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    // Fails with this message if the provider returns null.
    return Preconditions.checkNotNull(
        AuthModule.provideAuthInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInteractor> create(AuthModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new AuthModule_ProvideAuthInteractorFactory(module, repositoryProvider);
  }
}
