/*
 * Maps each emitted list of PolicyVO to a WearData marked logged in. Every policy goes through one
 * shared WearPolicyMapper in list order, so an empty list gives logged-in data with no policies.
 */
package br.com.fendelin.domain.wear.data.mapper;

import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearPolicy;

import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class WearPolicyTransformer implements ObservableTransformer<List<PolicyVO>, WearData> {

    final WearPolicyMapper mapper;

    public WearPolicyTransformer() {
        mapper = new WearPolicyMapper();
    }

    @Override
    public ObservableSource<WearData> apply(Observable<List<PolicyVO>> upstream) {
        // The first map builds the immutable policy list and the second wraps it, so each upstream
        // list yields exactly one WearData.
        return upstream.map(policyVOS -> {
            ImmutableList.Builder<WearPolicy> builder = ImmutableList.builder();
            for (PolicyVO vo : policyVOS) {
                builder.add(mapper.map(vo));
            }
            return builder.build();
        }).map(wearPolicies -> WearData.builder()
                .setLogged(true)
                .setPolicies(wearPolicies)
                .build()
        );
    }

}
