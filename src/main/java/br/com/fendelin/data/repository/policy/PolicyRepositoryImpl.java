/*
 * Fetches policies from PolicyService and falls back to a JSON copy in CacheHandler when the
 * failure is a NetworkException. Each successful result is broadcast through policiesSubject,
 * stored in SessionData and written back to the cache. Claim and service-request calls pass
 * straight to PolicyService, with the policy type turned into its name for the URL path. listen
 * exposes the subject, so subscribers see only lists from getPolicies calls that succeed after
 * they subscribe.
 */
package br.com.fendelin.data.repository.policy;

import android.support.annotation.NonNull;

import br.com.fendelin.android.sdk.api.model.response.ClaimStatusDetailResponse;
import br.com.fendelin.android.sdk.api.model.response.ClaimsStatusResponse;
import br.com.fendelin.data.model.request.AssistanceClaimRequest;
import br.com.fendelin.data.model.request.CoverageClaimRequest;
import br.com.fendelin.domain.api.CacheKeys;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.remote.exception.NetworkException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

public class PolicyRepositoryImpl implements PolicyRepository {

  /**
   * PublishSubject keeps no last value, so a new subscriber waits for the next successful
   * getPolicies.
   */
  final PublishSubject<List<PolicyVO>> policiesSubject;
  final CacheHandler cacheHandler;
  final SessionData sessionData;

  final Gson gson;
  private final PolicyService policyService;
  private Retrofit retrofit;

  public PolicyRepositoryImpl(@NonNull CacheHandler cacheHandler,
      @NonNull SessionData sessionData, @NonNull PolicyService policyService,
      @NonNull Retrofit retrofit, @NonNull Gson gson) {
    this.policiesSubject = PublishSubject.create();
    this.cacheHandler = cacheHandler;
    this.sessionData = sessionData;
    this.policyService = policyService;
    this.retrofit = retrofit;
    this.gson = gson;
  }

  @Override
  public Single<List<PolicyVO>> getPolicies() {
    return policyService.getPolicies()
        .onErrorResumeNext(throwable -> {
          // Only a NetworkException triggers the cache fallback; any other error is passed on
          // unchanged.
          return throwable instanceof NetworkException ?
              Single.fromCallable(new Callable<List<PolicyVO>>() {
                @Override
                public List<PolicyVO> call() throws Exception {
                  List<PolicyVO> cached;
                  String profileJson = cacheHandler.get(CacheKeys.PROFILE_KEY.name());

                  // With no cached JSON, the fallback succeeds with an empty list rather than
                  // failing, so an offline call with an empty cache emits no error.
                  if (profileJson == null) {
                    cached = new ArrayList<>();
                  } else {
                    // TypeToken keeps the generic List<PolicyVO> type, so Gson builds PolicyVO
                    // elements instead of raw maps.
                    Type listType = new TypeToken<List<PolicyVO>>() {
                    }.getType();
                    cached = gson.fromJson(profileJson, listType);
                  }
                  return cached;
                }
              }) :
              Single.error(throwable);

        })
        .doOnSuccess(policyVOs -> {
          // Runs for network and cached results alike, so a cache read also re-emits to listeners
          // and rewrites the same cache entry.
          policiesSubject.onNext(policyVOs);
          sessionData.setPoliciesVO(policyVOs);
          String policiesJson = gson.toJson(policyVOs);
          cacheHandler.put(CacheKeys.PROFILE_KEY.name(), policiesJson);
        });
  }

  @Override
  public Completable claimCoverage(PolicyType type, String policyNumber,
      CoverageClaimRequest request) {
    // type.getName() supplies the policy_type path segment; a null type throws here before any
    // request is made.
    return policyService.claimCoverage(type.getName(), policyNumber, request);
  }

  @Override
  public Completable claimAssistance(PolicyType type, String policyNumber,
      AssistanceClaimRequest request) {
    return policyService.claimAssistance(type.getName(), policyNumber, request);
  }

  @Override
  public Single<ClaimsStatusResponse> getRequestServices() {
    return policyService.requestServices();
  }

  @Override
  public Single<ClaimStatusDetailResponse> getRequestService(long id) {
    return policyService.requestService(id);
  }

  @Override
  public Observable<List<PolicyVO>> listen() {
    return policiesSubject;
  }

  @Override
  public String getPolicyDocumentUrl(PolicyVO policy) {
    // Built by string replacement on the Retrofit base URL; for example, a type named auto and
    // number 123 give baseUrl + "policies/auto/123/document". Retrofit requires its base URL to
    // end in a slash, so plain concatenation yields a well-formed URL.
    String policyDocumentEndpoint = "policies/{policy_name}/{policy_number}/document";
    policyDocumentEndpoint = policyDocumentEndpoint.replace("{policy_name}", policy.getPolicyType()
        .getName());
    policyDocumentEndpoint = policyDocumentEndpoint.replace("{policy_number}",
        policy.getPolicyNumber());
    return retrofit.baseUrl().toString() + policyDocumentEndpoint;
  }
}
