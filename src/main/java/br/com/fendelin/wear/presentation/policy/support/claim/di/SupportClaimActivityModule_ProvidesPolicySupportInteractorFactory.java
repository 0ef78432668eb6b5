/*
 * Supplies the claim interactor by getting a repository from its provider and passing it to the
 * module's interactor method. No instance is kept, so every get() builds a new interactor.
 */
package br.com.fendelin.wear.presentation.policy.support.claim.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportClaimActivityModule_ProvidesPolicySupportInteractorFactory
    implements Factory<SupportClaimContract.IInteractor> {
  private final SupportClaimActivityModule module;

  private final Provider<WearDataRepository> repositoryProvider;

  public SupportClaimActivityModule_ProvidesPolicySupportInteractorFactory(
      SupportClaimActivityModule module, Provider<WearDataRepository> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later on get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SupportClaimContract.IInteractor get() {
    // A null from the module method throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesPolicySupportInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportClaimContract.IInteractor> create(
      SupportClaimActivityModule module, Provider<WearDataRepository> repositoryProvider) {
    return new SupportClaimActivityModule_ProvidesPolicySupportInteractorFactory(
        module, repositoryProvider);
  }
}
