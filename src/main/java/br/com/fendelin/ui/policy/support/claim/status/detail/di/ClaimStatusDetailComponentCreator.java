package br.com.fendelin.ui.policy.support.claim.status.detail.di;

/**
 * O escopo desta interface é a junção de todas as dependencias previamente connectadas pela activity
 */
public interface ClaimStatusDetailComponentCreator {

    /**
     * Combina todos os componentes em um UNICO componente de acesso unico
     * @param module Modulo referente ao ClaimStatusDetailActivity
     * @return Um componente único
     */
    ClaimStatusDetailComponent plus(ClaimStatusDetailModule module);

}
