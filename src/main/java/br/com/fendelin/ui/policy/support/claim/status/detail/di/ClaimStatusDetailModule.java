package br.com.fendelin.ui.policy.support.claim.status.detail.di;

import android.support.annotation.NonNull;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailInteractor;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ClaimStatusDetailModule {

    /**
     * Package-private so the presenter factory in this package can read them directly.
     */
    ClaimStatusDetailContract.IView view;
    ClaimStatus claimStatus;

    /**
     * Construtor obrigatório para passagem de uma interface de visualização da atual activity
     *
     * @param view Visualização que possui o framento e outros componentes. Provavelmente uma activity
     * @param claimStatus Um sinistro contendo informações sobre o seu estado atual
     */
    public ClaimStatusDetailModule(@NonNull ClaimStatusDetailContract.IView view, @NonNull ClaimStatus claimStatus) {
        this.view   = view;
        this.claimStatus = claimStatus;
    }

    /**
     * Static, so no module instance is needed to build the interactor.
     */
    @ActivityScope
    @Provides
    static ClaimStatusDetailContract.IInteractor provideInteractor(PolicyRepository repository) {
        return new ClaimStatusDetailInteractor(repository);
    }
}
