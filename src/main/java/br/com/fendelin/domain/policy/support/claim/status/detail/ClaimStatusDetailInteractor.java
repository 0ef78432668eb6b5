/*
 * Fetches the detail of one claim by asking the repository for the request service with the given
 * id and mapping the reply through ObjectMapper.mapClaimStatusDetail.
 */
package br.com.fendelin.domain.policy.support.claim.status.detail;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.mapper.ObjectMapper;
import br.com.fendelin.domain.model.ClaimStatusDetail;

import io.reactivex.Single;

public class ClaimStatusDetailInteractor implements ClaimStatusDetailContract.IInteractor {

    private PolicyRepository policyRepository;

    public ClaimStatusDetailInteractor(PolicyRepository policyRepository) {
        this.policyRepository = policyRepository;
    }

    @Override
    public Single<ClaimStatusDetail> loadClaimActivityStatus(long claimId) {
        // Nothing is requested until the Single is subscribed, and repository errors reach the
        // subscriber unmapped.
        return policyRepository.getRequestService(claimId)
                .map(response -> ObjectMapper.mapClaimStatusDetail(response));
    }

}
