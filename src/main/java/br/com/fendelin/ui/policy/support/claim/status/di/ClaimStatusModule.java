/*
 * Supplies claim status dependencies: it keeps the view given at construction and provides an
 * activity-scoped interactor that wraps the PolicyRepository.
 */
package br.com.fendelin.ui.policy.support.claim.status.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.policy.support.claim.status.ClaimStatusInteractor;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;

import dagger.Provides;

@dagger.Module
public class ClaimStatusModule {

    /**
     * Package-private, so the presenter factory in this package can read it directly.
     */
    ClaimStatusContract.IView view;

    public ClaimStatusModule(ClaimStatusContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    static ClaimStatusContract.IInteractor provideInteractor(final PolicyRepository repository) {
        return new ClaimStatusInteractor(repository);
    }

}
