/*
 * Converts login flags into WearData for the logged-out case: only false values pass, and each one
 * becomes a WearData marked not logged with an empty policy list.
 */
package br.com.fendelin.domain.wear.data.mapper;

import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearPolicy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

public class WearAuthTransformer implements ObservableTransformer<Boolean, WearData> {

    @Override
    public ObservableSource<WearData> apply(Observable<Boolean> upstream) {
        // A true flag produces no output from this transformer.
        return upstream.filter(isLogged -> !isLogged)
                .map(isLogged -> WearData.builder()
                        .setLogged(isLogged)
                        .setPolicies(new ArrayList<WearPolicy>())
                        .build()
                );
    }

}
