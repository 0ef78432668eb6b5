/*
 * Sends a support claim to PolicyRepository, choosing the call by the claim's support type:
 * coverage claims go to claimCoverage, assistance claims to claimAssistance. In both cases the
 * claim's id and description form the request body, while its policy type and number are passed
 * beside it. Any other type yields a failed Completable instead of a thrown exception.
 */
package br.com.fendelin.domain.policy.support.claim;

import android.support.annotation.NonNull;

import br.com.fendelin.data.model.request.AssistanceClaimRequest;
import br.com.fendelin.data.model.request.CoverageClaimRequest;
import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.policy.support.claim.model.Claim;
import br.com.fendelin.shared.exception.UnknownSupportTypeException;
import br.com.fendelin.shared.model.PolicyType;

import io.reactivex.Completable;

public class ClaimInteractor implements IClaimInteractor {
    private PolicyRepository policyRepository;

    public ClaimInteractor(PolicyRepository policyRepository) {
        this.policyRepository = policyRepository;
    }

    @Override
    public Completable requestClaim(@NonNull Claim claim) {
        Completable completable;
        // Switching on an enum dereferences it, so a claim whose getSupportType returns null
        // throws a NullPointerException here rather than reaching default.
        switch (claim.getSupportType()) {
            case COVERAGE:
                String coveragePolicyNumber = claim.getPolicyNumber();
                PolicyType coveragePolicyType = claim.getPolicyType();
                String coverageId = claim.getId();
                String coverageDescription = claim.getDescription();

                CoverageClaimRequest coverageClaimRequest = new CoverageClaimRequest();
                // The same claim id becomes the coverage id here and the assistance id in the
                // branch below.
                coverageClaimRequest.setCoverageId(coverageId);
                coverageClaimRequest.setDescription(coverageDescription);

                completable = policyRepository.claimCoverage(coveragePolicyType, coveragePolicyNumber, coverageClaimRequest);
                break;
            case ASSISTANCE:
                String assistancePolicyNumber = claim.getPolicyNumber();
                PolicyType assistancePolicyType = claim.getPolicyType();
                String assistanceId = claim.getId();
                String assistanceDescription = claim.getDescription();

                AssistanceClaimRequest assistanceClaimRequest = new AssistanceClaimRequest();
                assistanceClaimRequest.setAssistanceId(assistanceId);
                assistanceClaimRequest.setDescription(assistanceDescription);

                completable = policyRepository.claimAssistance(assistancePolicyType, assistancePolicyNumber, assistanceClaimRequest);
                break;
            default:
                // Completable.error keeps the failure inside the stream, so subscribers receive
                // UnknownSupportTypeException through onError instead of requestClaim throwing.
                completable = Completable.error(new UnknownSupportTypeException("ClaimInteractor don`t know how to deal with " + claim.getSupportType()));
        }
        return completable;
    }
}
