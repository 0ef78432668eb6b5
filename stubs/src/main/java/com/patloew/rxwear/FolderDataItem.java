/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A data item of the shared folder. Its assets are keyed like the entries of the DataMap they
 * came from and name the stored bytes by digest. The token tells one put from another.
 */
final class FolderDataItem implements DataItem {

    private final String token;
    private final String sourceNodeId;
    private final String path;
    private final Map<String, DataItemAsset> assets;
    private byte[] data;

    FolderDataItem(String token, String sourceNodeId, String path, byte[] data,
            Map<String, String> assetDigests) {
        this.token = token;
        this.sourceNodeId = sourceNodeId;
        this.path = path;
        this.data = data;
        Map<String, DataItemAsset> assets = new LinkedHashMap<>();
        for (Map.Entry<String, String> asset : assetDigests.entrySet()) {
            assets.put(asset.getKey(), new FolderDataItemAsset(asset.getValue(), asset.getKey()));
        }
        this.assets = Collections.unmodifiableMap(assets);
    }

    String token() {
        return token;
    }

    String path() {
        return path;
    }

    @Override
    public Uri getUri() {
        return new Uri.Builder().scheme("wear").authority(sourceNodeId).path(path).build();
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public DataItem setData(byte[] data) {
        this.data = data;
        return this;
    }

    @Override
    public Map<String, DataItemAsset> getAssets() {
        return assets;
    }

    @Override
    public DataItem freeze() {
        Map<String, String> digests = new LinkedHashMap<>();
        for (Map.Entry<String, DataItemAsset> asset : assets.entrySet()) {
            digests.put(asset.getKey(), asset.getValue().getId());
        }
        return new FolderDataItem(token, sourceNodeId, path, data == null ? null : data.clone(), digests);
    }

    /**
     * Always true here, since nothing is backed by a buffer, unlike items in a Play services
     * DataEventBuffer, which turn invalid once that buffer is released.
     */
    @Override
    public boolean isDataValid() {
        return true;
    }

    private static final class FolderDataItemAsset implements DataItemAsset {

        private final String id;
        private final String dataItemKey;

        FolderDataItemAsset(String id, String dataItemKey) {
            this.id = id;
            this.dataItemKey = dataItemKey;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDataItemKey() {
            return dataItemKey;
        }

        @Override
        public DataItemAsset freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
