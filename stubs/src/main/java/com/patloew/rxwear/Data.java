/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data items of the shared folder. Nothing happens until the returned streams are subscribed to.
 * Every put is written at once, so urgent() changes nothing.
 */
public class Data {

    private final SharedFolder folder;
    private final String nodeId;

    Data(SharedFolder folder, String nodeId) {
        this.folder = folder;
        this.nodeId = nodeId;
    }

    /** Emits the item stored under the path, or completes empty when there is none. */
    public Observable<DataItem> get(String path) {
        return Maybe.<DataItem>fromCallable(() -> folder.readItem(path)).toObservable();
    }

    /**
     * Emits a TYPE_CHANGED event for each later put under the path (DataApi.FILTER_LITERAL) or
     * under paths starting with it (DataApi.FILTER_PREFIX), by any program sharing the folder.
     */
    public Observable<DataEvent> listen(String path, int filterType) {
        return DataWatch.observe(folder, path, filterType);
    }

    /** Stores the Java-serialized object as the item's data. */
    public PutSerializableRequest putSerializable(Serializable serializable) {
        return new PutSerializableRequest(serializable);
    }

    public RxFitPutDataMapRequest putDataMap() {
        return new RxFitPutDataMapRequest();
    }

    /** Emits the stored bytes of an asset of an item, or of an asset made from bytes. */
    public Single<DataApi.GetFdForAssetResult> getFdForAsset(Asset asset) {
        return Single.<DataApi.GetFdForAssetResult>fromCallable(
                () -> new FolderAssetResult(folder.assetFile(asset)));
    }

    /**
     * The item's data is the DataMap without its assets (DataMap.toByteArray() keeps no asset
     * contents); each asset is stored by digest and kept in the item under its DataMap key.
     */
    private DataItem putDataMap(String path, DataMap dataMap) throws IOException {
        DataMap withoutAssets = new DataMap();
        withoutAssets.putAll(dataMap);
        Map<String, String> assetDigests = new LinkedHashMap<>();
        for (String key : dataMap.keySet()) {
            Object value = dataMap.get(key);
            if (value instanceof Asset) {
                assetDigests.put(key, folder.storeAsset((Asset) value));
                withoutAssets.remove(key);
            }
        }
        return folder.putItem(nodeId, path, withoutAssets.toByteArray(), assetDigests);
    }

    private static String checkPath(String path) {
        if (path == null) {
            throw new IllegalStateException("No path: call to(path) first");
        }
        return path;
    }

    public class PutSerializableRequest {

        private final Serializable serializable;

        PutSerializableRequest(Serializable serializable) {
            this.serializable = serializable;
        }

        public PutSerializableRequest urgent() {
            return this;
        }

        public Single<DataItem> to(String path) {
            return Single.<DataItem>fromCallable(() -> folder.putItem(nodeId, checkPath(path),
                    IOUtil.writeObjectToByteArray(serializable), new LinkedHashMap<String, String>()));
        }
    }

    public class RxFitPutDataMapRequest {

        private final DataMap dataMap = new DataMap();
        private String path;

        RxFitPutDataMapRequest() {
        }

        public RxFitPutDataMapRequest urgent() {
            return this;
        }

        public RxFitPutDataMapRequest to(String path) {
            this.path = path;
            return this;
        }

        public RxFitPutDataMapRequest putAsset(String key, Asset asset) {
            dataMap.putAsset(key, asset);
            return this;
        }

        public RxFitPutDataMapRequest putStringArrayList(String key, ArrayList<String> value) {
            dataMap.putStringArrayList(key, value);
            return this;
        }

        public Observable<DataItem> toObservable() {
            return Single.fromCallable(() -> putDataMap(checkPath(path), dataMap)).toObservable();
        }
    }
}
