/*
 * Retrofit endpoint declarations for policies, claims and assistance service requests, relative to
 * the client's base URL; each returns an RxJava type, so a request is sent when its result is
 * subscribed.
 */
package br.com.fendelin.data.repository.policy;

import br.com.fendelin.android.sdk.api.model.response.ClaimStatusDetailResponse;
import br.com.fendelin.android.sdk.api.model.response.ClaimsStatusResponse;
import br.com.fendelin.data.model.request.AssistanceClaimRequest;
import br.com.fendelin.data.model.request.CoverageClaimRequest;
import br.com.fendelin.shared.model.PolicyVO;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PolicyService {

  @GET("policies")
  Single<List<PolicyVO>> getPolicies();

  /**
   * Coverage claims and assistance triggers share the same policy_type/policy_number path and
   * differ only in the final segment and the body type.
   */
  @POST("policies/{policy_type}/{policy_number}/claims")
  Completable claimCoverage(@Path("policy_type") String policyType,
      @Path("policy_number") String policyNumber,
      @Body CoverageClaimRequest request);

  @POST("policies/{policy_type}/{policy_number}/assistance_triggers")
  Completable claimAssistance(@Path("policy_type") String policyType,
      @Path("policy_number") String policyNumber,
      @Body AssistanceClaimRequest request);

  @GET("assistances_service_requests")
  Single<ClaimsStatusResponse> requestServices();

  /**
   * The long id is inserted directly as the last path segment.
   */
  @GET("assistances_service_requests/{id}")
  Single<ClaimStatusDetailResponse> requestService(@Path("id") long id);

}
