/*
 * Supplies the claim-description interactor for injection. Each get call fetches a repository from
 * its provider and passes it to the module's provideInteractor. A null result is rejected at once
 * rather than failing later inside the presenter.
 */
package br.com.fendelin.ui.policy.support.claim.description.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimDescriptionModule_ProvideInteractorFactory
        implements Factory<ClaimDescriptionContract.IInteractor> {
    private final ClaimDescriptionModule module;
    private final Provider<PolicyRepository> repositoryProvider;

    public ClaimDescriptionModule_ProvideInteractorFactory(
            ClaimDescriptionModule module, Provider<PolicyRepository> repositoryProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null module or provider
        // passes here and fails on the first get call.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final ClaimDescriptionContract.IInteractor get() {
        // The message names the broken contract, so a null from provideInteractor shows up as an
        // injection error.
        return Preconditions.checkNotNull(
                module.provideInteractor(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClaimDescriptionContract.IInteractor> create(
            ClaimDescriptionModule module, Provider<PolicyRepository> repositoryProvider) {
        return new ClaimDescriptionModule_ProvideInteractorFactory(module, repositoryProvider);
    }
}
