/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear.transformers;

import com.google.android.gms.wearable.DataItem;
import com.patloew.rxwear.IOUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;

/** Reads back the object a data item's data was serialized from. */
public final class DataItemGetSerializable {

    private DataItemGetSerializable() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> ObservableTransformer<DataItem, T> noFilter() {
        return upstream -> upstream.map(item -> (T) IOUtil.readObjectFromByteArray(item.getData()));
    }
}
