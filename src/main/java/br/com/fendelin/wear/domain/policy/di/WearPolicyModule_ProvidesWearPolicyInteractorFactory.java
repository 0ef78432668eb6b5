/*
 * Dagger factory for the policy interactor that pairs the module with a repository provider; each
 * get() fetches a repository and asks the module for a new interactor.
 */
package br.com.fendelin.wear.domain.policy.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearPolicyModule_ProvidesWearPolicyInteractorFactory  implements Factory<WearPolicyContract.IInteractor> {
  private final WearPolicyModule module;

  private final Provider<WearDataRepository> repositoryProvider;

  public WearPolicyModule_ProvidesWearPolicyInteractorFactory(WearPolicyModule module, Provider<WearDataRepository> repositoryProvider) {
    // These assertions are checked only when assertions are enabled at runtime, so otherwise a
    // null module or provider gets through.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WearPolicyContract.IInteractor get() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return
    Preconditions.checkNotNull(module.providesWearPolicyInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearPolicyContract.IInteractor> create(WearPolicyModule module, Provider<WearDataRepository> repositoryProvider) {
    return new WearPolicyModule_ProvidesWearPolicyInteractorFactory(module, repositoryProvider);
  }
}
