/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear.transformers;

import com.google.android.gms.wearable.DataEvent;
import com.patloew.rxwear.IOUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;

/** Keeps the events of one path and type and reads back their items' serialized objects. */
public final class DataEventGetSerializable {

    private DataEventGetSerializable() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> ObservableTransformer<DataEvent, T> filterByPathAndType(
            String path, int type) {
        return upstream -> upstream
                .filter(event -> event.getType() == type
                        && path.equals(event.getDataItem().getUri().getPath()))
                .map(event -> (T) IOUtil.readObjectFromByteArray(event.getDataItem().getData()));
    }
}
