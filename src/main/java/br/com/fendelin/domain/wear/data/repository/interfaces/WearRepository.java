/*
 * Operations the app uses with a wearable: pushing policy data, claim results and support icons,
 * checking which icons are already stored, and listening for incoming messages.
 */
package br.com.fendelin.domain.wear.data.repository.interfaces;

import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearImageResource;
import br.com.fendelin.shared.model.wear.WearMessage;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface WearRepository {

    Completable syncData(WearData data);
    Completable syncClaimResponse(ClaimMessage claim, boolean success);

    Single<List<String>> getSynchronizedSupportIds();
    Completable syncSupportIcons(List<WearImageResource> icons);

    Observable<WearMessage> listenWearMessages();

}
