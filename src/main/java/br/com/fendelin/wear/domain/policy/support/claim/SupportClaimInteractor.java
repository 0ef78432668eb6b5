/*
 * Sends a support claim to the repository and then waits for the matching response, so the
 * returned Completable ends only after both steps.
 */
package br.com.fendelin.wear.domain.policy.support.claim;

import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import io.reactivex.Completable;

public class SupportClaimInteractor implements SupportClaimContract.IInteractor {

    WearDataRepository repository;

    public SupportClaimInteractor(WearDataRepository repository) {
        this.repository = repository;
    }

    @Override public Completable claimSupport(PolicySupport support,
                                String description, WearPolicyType type, String reason) {

        ClaimMessage message = ClaimMessage.create(support.id(), support.type(), description, type, reason);
        // andThen subscribes to the response listener only after the send completes; a failed send
        // never starts listening and passes its error on.
        return repository.claimSupport(message)
                .andThen(repository.listenClaimResponse(message));
    }
}
