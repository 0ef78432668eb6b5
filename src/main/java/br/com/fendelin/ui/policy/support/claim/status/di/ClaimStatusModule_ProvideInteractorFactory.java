/*
 * Dagger factory for ClaimStatusContract.IInteractor. It holds a PolicyRepository provider and, on
 * each get(), passes that provider's current value to the module's provider method and returns the
 * interactor it yields.
 */
package br.com.fendelin.ui.policy.support.claim.status.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to the static ClaimStatusModule.provideInteractor, so get() uses no module state.
 */
public final class ClaimStatusModule_ProvideInteractorFactory implements Factory<ClaimStatusContract.IInteractor> {
  private final ClaimStatusModule module;

  /**
   * Read once for each get(). A null provider makes get() throw NullPointerException, and with
   * assertions off the constructor lets it through.
   */
  private final Provider<PolicyRepository> repositoryProvider;

  public ClaimStatusModule_ProvideInteractorFactory(
      ClaimStatusModule module, Provider<PolicyRepository> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClaimStatusContract.IInteractor get() {
    // Throws NullPointerException with this message if provideInteractor returns null.
    return Preconditions.checkNotNull(
        ClaimStatusModule.provideInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returned as the Factory interface so callers depend only on
   * get().
   */
  public static Factory<ClaimStatusContract.IInteractor> create(
      ClaimStatusModule module, Provider<PolicyRepository> repositoryProvider) {
    return new ClaimStatusModule_ProvideInteractorFactory(module, repositoryProvider);
  }
}
