/*
 * Holds the view and claim captured when the screen starts, and provides the interactor built on
 * the policy repository. The two fields are package-visible so the presenter and tracker factories
 * in this package can read them directly.
 */
package br.com.fendelin.ui.policy.support.claim.description.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.policy.support.claim.ClaimDescriptionInteractor;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;

import dagger.Provides;

@dagger.Module
public class ClaimDescriptionModule {
    ClaimDescriptionContract.IView view;
    ClaimVO claim;

    public ClaimDescriptionModule(ClaimDescriptionContract.IView view, ClaimVO claim) {
        this.view = view;
        this.claim = claim;
    }

    @Provides
    @ActivityScope
    public ClaimDescriptionContract.IInteractor provideInteractor(PolicyRepository policyRepository) {
        return new ClaimDescriptionInteractor(policyRepository);
    }
}
