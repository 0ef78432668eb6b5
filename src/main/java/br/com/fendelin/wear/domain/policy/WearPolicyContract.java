/*
 * Declares a stream of wear policy lists, one list per emission.
 */
package br.com.fendelin.wear.domain.policy;

import br.com.fendelin.shared.model.wear.WearPolicy;

import io.reactivex.Observable;

import java.util.List;

public interface WearPolicyContract {

    interface IInteractor {

        Observable<List<WearPolicy>> listenWearPolicies();
    }
}
