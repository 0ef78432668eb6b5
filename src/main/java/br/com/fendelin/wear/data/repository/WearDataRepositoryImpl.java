package br.com.fendelin.wear.data.repository;

import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.StartAppMessage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.patloew.rxwear.RxWear;
import com.patloew.rxwear.transformers.DataEventGetSerializable;
import com.patloew.rxwear.transformers.DataItemGetDataMap;
import com.patloew.rxwear.transformers.DataItemGetSerializable;
import com.patloew.rxwear.transformers.MessageEventGetDataMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class WearDataRepositoryImpl implements WearDataRepository {

    RxWear rxWear;

    public WearDataRepositoryImpl(RxWear rxWear) {
        this.rxWear = rxWear;
    }

    @Override
    public Observable<WearData> listenWearData() {
        // Emits the stored "/sync_policies" item first, or a logged-out WearData with an empty
        // policy list when nothing is stored, then each later change.
        return Observable.concat(
                rxWear.data().get("/sync_policies")
                        .compose(DataItemGetSerializable.noFilter())
                        .defaultIfEmpty(WearData.builder()
                                .setLogged(false)
                                .setPolicies(new ArrayList<>())
                                .build()),
                rxWear.data().listen("/sync_policies", 0)
                        .compose(DataEventGetSerializable.filterByPathAndType("/sync_policies", DataEvent.TYPE_CHANGED))
        ).map(data -> (WearData) data);
    }

    @Override
    public Completable listenClaimResponse(ClaimMessage claimMessage) {
        // The timeout sits before the path and id filters, so any "/claim_response" message
        // restarts the 30-second window, even one for another claim.
        return rxWear.message().listen("/claim_response", 0)
                .timeout(30, TimeUnit.SECONDS)
                .compose(MessageEventGetDataMap.filterByPath("/claim_response"))
                .filter(dataMap -> claimMessage.id().equals(dataMap.getString("support_id")))
                .firstOrError()
                .flatMap(dataMap -> Single.just(dataMap.getBoolean("success")))
                .flatMapCompletable(success -> success
                        ? Completable.complete()
                        : Completable.error(new RuntimeException("Error on request claim")));
    }

    @Override
    public Completable claimSupport(ClaimMessage claimMessage) {
        // Completes on the first send result; if the send emits nothing, firstOrError fails with
        // NoSuchElementException.
        return rxWear.message().sendSerializableToAllRemoteNodes("/claim", claimMessage)
                .firstOrError()
                .toCompletable();
    }

    @Override
    public Completable openApp() {
        return rxWear.message().sendSerializableToAllRemoteNodes("/start_app", StartAppMessage.create())
                .firstOrError()
                .toCompletable();
    }

    @Override
    public Completable trackWearOpen() {
        return rxWear.message().sendDataMapToAllRemoteNodes("/track_wear_open")
                .toObservable()
                .firstOrError()
                .toCompletable();
    }

    @Override
    public Single<InputStream> getImageResource(String resourceId) {
        // A missing icons item becomes an empty DataMap, so a missing item and a missing asset
        // both end in NoSuchElementException rather than an empty result.
        return rxWear.data().get("/sync_support_icons")
                .compose(DataItemGetDataMap.noFilter())
                .defaultIfEmpty(new DataMap())
                .map(dataMap -> dataMap.getAsset(resourceId))
                .filter(asset -> asset != null)
                .firstOrError()
                .flatMap(asset -> rxWear.data().getFdForAsset(asset))
                .map(result -> result.getInputStream());
    }
}
