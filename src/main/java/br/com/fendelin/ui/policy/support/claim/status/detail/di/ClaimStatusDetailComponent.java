package br.com.fendelin.ui.policy.support.claim.status.detail.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.claim.status.detail.ClaimActivityStatusFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ClaimStatusDetailModule.class)
public interface ClaimStatusDetailComponent {

    /**
     * Injeta o fragmento que lista a linha do tempo das atividades de um sinistro.
     *
     * @param fragment Fragmento que vai ser injetado
     * @return O fragmento injetado
     */
    ClaimActivityStatusFragment inject(ClaimActivityStatusFragment fragment);

}
