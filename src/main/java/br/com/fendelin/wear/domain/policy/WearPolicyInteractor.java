/*
 * Derives the policy list stream from the wear data stream and passes on policies only while the
 * user is logged in.
 */
package br.com.fendelin.wear.domain.policy;

import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import io.reactivex.Observable;

import java.util.List;

public class WearPolicyInteractor implements WearPolicyContract.IInteractor {

    WearDataRepository repository;

    public WearPolicyInteractor(WearDataRepository repository) {
        this.repository = repository;
    }

    @Override public Observable<List<WearPolicy>> listenWearPolicies() {
        // Logged-out emissions are dropped rather than mapped to an empty list, so nothing is
        // emitted for them until a logged-in update arrives.
        return repository.listenWearData()
                .filter(WearData::logged)
                .map(WearData::policies);
    }
}
