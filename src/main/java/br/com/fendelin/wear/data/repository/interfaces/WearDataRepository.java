package br.com.fendelin.wear.data.repository.interfaces;

import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.WearData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InputStream;

/**
 * Wear-side access to phone data and messages; each Completable reports send or reply failures
 * through onError.
 */
public interface WearDataRepository {

    Observable<WearData> listenWearData();
    Completable listenClaimResponse(ClaimMessage claimMessage);
    Completable claimSupport(ClaimMessage claimMessage);
    Completable openApp();
    Completable trackWearOpen();
    Single<InputStream> getImageResource(String resourceId);
}
