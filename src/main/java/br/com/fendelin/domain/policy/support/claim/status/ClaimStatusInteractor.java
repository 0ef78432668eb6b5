/*
 * Loads the list of claim statuses by asking the repository for all request services and
 * converting the reply with ObjectMapper.mapClaimsStatus into ClaimStatus items.
 */
package br.com.fendelin.domain.policy.support.claim.status;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.mapper.ObjectMapper;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;

import io.reactivex.Single;

import java.util.List;

public class ClaimStatusInteractor implements ClaimStatusContract.IInteractor {

    private PolicyRepository policyRepository;

    public ClaimStatusInteractor(PolicyRepository policyRepository) {
        this.policyRepository = policyRepository;
    }

    @Override
    public Single<List<ClaimStatus>> loadClaimStatus() {
        // The repository is only called when the returned Single is subscribed, and a repository
        // error reaches the subscriber without passing through the mapper.
        return policyRepository.getRequestServices()
                .map(response -> ObjectMapper.mapClaimsStatus(response));
    }

}
