/*
 * Connects the app to a wearable through RxWear. It pushes policy data, claim responses and
 * support icons to the watch, and exposes messages from the watch as a stream. Incoming messages
 * arrive through the listener callbacks, which must be bracketed by start and stop.
 * listenWearMessages returns the current subject, so a subscriber must subscribe again after each
 * start.
 */
package br.com.fendelin.domain.wear.data.repository;

import br.com.fendelin.domain.wear.data.repository.interfaces.WearDataServiceListener;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;
import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearImageResource;
import br.com.fendelin.shared.model.wear.WearMessage;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableList;
import com.patloew.rxwear.Data;
import com.patloew.rxwear.RxWear;
import com.patloew.rxwear.transformers.DataItemGetDataMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class WearRepositoryImpl implements WearDataServiceListener, WearRepository {

    /**
     * Replaced on each start; holders of the old subject only see it complete.
     */
    private PublishSubject<WearMessage> messageSubject;
    private RxWear rxWear;

    public WearRepositoryImpl(RxWear rxWear) {
        this.rxWear = rxWear;
        messageSubject = PublishSubject.create();
    }

    @Override
    public Completable syncData(WearData data) {
        // The whole WearData is serialized into one urgent data item at /sync_policies; the
        // Completable finishes when that put completes.
        return Completable.fromObservable(rxWear.data()
                .putSerializable(data)
                .urgent()
                .to("/sync_policies")
                .toObservable());
    }

    @Override
    public Completable syncClaimResponse(ClaimMessage claim, boolean success) {
        // Sent as a message to all remote nodes; firstOrError completes on the first emission and
        // errors if none arrives.
        return rxWear.message().sendDataMapToAllRemoteNodes("/claim_response")
                .putString("support_id", claim.id())
                .putBoolean("success", success)
                .toObservable().firstOrError().toCompletable();
    }

    @Override
    public Single<List<String>> getSynchronizedSupportIds() {
        // Reads back what syncSupportIcons stored, and a missing data item gives an empty list
        // through the empty DataMap. An id counts only if its asset is present.
        return rxWear.data().get("/sync_support_icons")
                .compose(DataItemGetDataMap.noFilter())
                .defaultIfEmpty(new DataMap())
                .<List<String>>map(dataMap -> {
                    ImmutableList.Builder<String> keys = ImmutableList.builder();
                    ArrayList<String> keysArrayList = dataMap.getStringArrayList("SUPPORT_ICONS_KEYS");
                    if (keysArrayList != null) {
                        for (String id : keysArrayList) {
                            if (dataMap.getAsset(id) != null) {
                                keys.add(id);
                            }
                        }
                    }
                    return keys.build();
                })
                .firstOrError();
    }

    @Override
    public Completable syncSupportIcons(List<WearImageResource> icons) {
        Data.RxFitPutDataMapRequest putDataMap = rxWear.data().putDataMap()
                .urgent()
                .to("/sync_support_icons");

        // Each icon's bytes are stored as an asset under its id, and the id list under
        // SUPPORT_ICONS_KEYS lets the reader find them. A duplicate id overwrites the asset but
        // appears twice in the key list.
        ArrayList<String> keys = new ArrayList<>();
        for (WearImageResource imageResource : icons) {
            putDataMap.putAsset(imageResource.id(), Asset.createFromBytes(imageResource.bytes()));
            keys.add(imageResource.id());
        }
        return putDataMap.putStringArrayList("SUPPORT_ICONS_KEYS", keys)
                .toObservable()
                .firstOrError()
                .toCompletable();
    }


    @Override
    public Observable<WearMessage> listenWearMessages() {
        return messageSubject;
    }

    @Override
    public void onMessageReceivingStart() {
        // Completes the previous subject first so its subscribers finish instead of waiting
        // forever.
        onMessageReceivingStop();
        messageSubject = PublishSubject.create();
    }

    @Override
    public void onMessageReceived(String path, byte[] data) {
        // Reaches only current subscribers; a message sent after stop or with no subscriber is
        // lost.
        messageSubject.onNext(WearMessage.create(path, data));
    }

    @Override
    public void onMessageReceivingStop() {
        if (messageSubject != null && !messageSubject.hasComplete()) {
            messageSubject.onComplete();
        }
    }

}
