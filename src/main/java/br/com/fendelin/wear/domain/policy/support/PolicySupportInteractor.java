/*
 * Streams the support list of one policy, starting from the policy passed in and then following
 * live updates for the policy with the same number.
 */
package br.com.fendelin.wear.domain.policy.support;

import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class PolicySupportInteractor implements PolicySupportContract.IInteractor {

    private WearPolicyContract.IInteractor interactor;

    public PolicySupportInteractor(WearPolicyContract.IInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public Observable<List<PolicySupport>> getSupportList(WearPolicy policy) {
        // Observable.just emits the given policy first, so a list is available at once, and merged
        // live copies follow. Example: given policy P, then a live copy equal to P, then a live P
        // whose support list changed, distinctUntilChanged drops the second, so two lists come
        // out.
        return Observable.just(policy)
                .mergeWith(interactor.listenWearPolicies()
                        .flatMap(policies -> Observable.fromIterable(policies))
                        .filter(policy1 -> policy1.number().equals(policy.number()))
                        // on failure fall back to the policy that was passed in
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends WearPolicy>>() {
                            @Override
                            public ObservableSource<? extends WearPolicy> apply(Throwable throwable) throws Exception {
                                return Observable.just(policy);
                            }
                        })
                )
                .distinctUntilChanged()
                .flatMap(current -> Observable.just(current.supportList()));
    }
}
