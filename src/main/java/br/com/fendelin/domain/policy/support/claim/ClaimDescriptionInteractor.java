/*
 * Gives the claim description screen ClaimInteractor's claim submission under that screen's
 * contract type, adding no behaviour of its own.
 */
package br.com.fendelin.domain.policy.support.claim;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;

public class ClaimDescriptionInteractor extends ClaimInteractor implements ClaimDescriptionContract.IInteractor {

    public ClaimDescriptionInteractor(PolicyRepository policyRepository) {
        super(policyRepository);
    }
}
