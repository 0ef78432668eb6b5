/*
 * Dagger factory for the auth interactor: it holds the module and a repository provider, and on
 * each get() it fetches a repository from the provider and passes it to the module's provides
 * method.
 */
package br.com.fendelin.wear.domain.auth.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.auth.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesAuthInteractorFactory  implements Factory<AuthContract.IInteractor> {
  private final AuthModule module;

  private final Provider<WearDataRepository> repositoryProvider;

  public AuthModule_ProvidesAuthInteractorFactory(AuthModule module, Provider<WearDataRepository> repositoryProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise null
    // arguments are stored without complaint.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthContract.IInteractor get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // handed out.
    return
    Preconditions.checkNotNull(module.providesAuthInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthContract.IInteractor> create(AuthModule module, Provider<WearDataRepository> repositoryProvider) {
    return new AuthModule_ProvidesAuthInteractorFactory(module, repositoryProvider);
  }
}
