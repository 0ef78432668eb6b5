/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear.transformers;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMap;

import io.reactivex.ObservableTransformer;

import java.util.Map;

/**
 * Reads back the DataMap a data item was put from. The stand-in keeps assets next to the map's
 * bytes, keyed by their DataMap key; they come back as assets referring to the stored bytes.
 */
public final class DataItemGetDataMap {

    private DataItemGetDataMap() {
    }

    public static ObservableTransformer<DataItem, DataMap> noFilter() {
        return upstream -> upstream.map(DataItemGetDataMap::toDataMap);
    }

    private static DataMap toDataMap(DataItem item) {
        byte[] data = item.getData();
        DataMap dataMap = data == null ? new DataMap() : DataMap.fromByteArray(data);
        for (Map.Entry<String, DataItemAsset> asset : item.getAssets().entrySet()) {
            dataMap.putAsset(asset.getKey(), Asset.createFromRef(asset.getValue().getId()));
        }
        return dataMap;
    }
}
