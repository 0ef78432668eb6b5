/*
 * Dagger factory that supplies ClaimStatusDetailContract.IInteractor. The constructor or create
 * stores the module and a repository provider; each get() asks that provider for a
 * PolicyRepository, hands it to ClaimStatusDetailModule.provideInteractor and rejects a null
 * result.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to the static provider method, passing only the repository.
 */
public final class ClaimStatusDetailModule_ProvideInteractorFactory
    implements Factory<ClaimStatusDetailContract.IInteractor> {
  private final ClaimStatusDetailModule module;

  /**
   * The provider is queried on every get(), so whether each interactor shares one repository
   * depends on how the repository is bound in the graph, not on this factory.
   */
  private final Provider<PolicyRepository> policyRepositoryProvider;

  public ClaimStatusDetailModule_ProvideInteractorFactory(
      ClaimStatusDetailModule module, Provider<PolicyRepository> policyRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert policyRepositoryProvider != null;
    this.policyRepositoryProvider = policyRepositoryProvider;
  }

  @Override
  public ClaimStatusDetailContract.IInteractor get() {
    // Each call builds a new interactor around the repository the provider returns.
    return Preconditions.checkNotNull(
        ClaimStatusDetailModule.provideInteractor(policyRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, and it adds no checks beyond the constructor's assertions.
   */
  public static Factory<ClaimStatusDetailContract.IInteractor> create(
      ClaimStatusDetailModule module, Provider<PolicyRepository> policyRepositoryProvider) {
    return new ClaimStatusDetailModule_ProvideInteractorFactory(module, policyRepositoryProvider);
  }
}
