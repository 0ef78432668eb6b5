/*
 * Contract for policy data: fetching the list of policies, filing coverage or assistance claims
 * against a policy number, reading claim service requests, observing policy list updates through
 * listen and building a policy's document URL.
 */
package br.com.fendelin.data.repository.policy;

import br.com.fendelin.android.sdk.api.model.response.ClaimStatusDetailResponse;
import br.com.fendelin.android.sdk.api.model.response.ClaimsStatusResponse;
import br.com.fendelin.data.model.request.AssistanceClaimRequest;
import br.com.fendelin.data.model.request.CoverageClaimRequest;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface PolicyRepository {

  Single<List<PolicyVO>> getPolicies();

  Completable claimCoverage(PolicyType type, String policyNumber, CoverageClaimRequest request);

  Completable claimAssistance(PolicyType type, String policyNumber,
      AssistanceClaimRequest assistanceClaimRequest);

  Single<ClaimsStatusResponse> getRequestServices();

  Single<ClaimStatusDetailResponse> getRequestService(long id);

  /**
   * Emits policy lists as they are fetched, instead of returning a single result.
   */
  Observable<List<PolicyVO>> listen();

  String getPolicyDocumentUrl(PolicyVO policy);
}
