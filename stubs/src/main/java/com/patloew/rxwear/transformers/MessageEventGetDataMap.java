/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear.transformers;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import io.reactivex.ObservableTransformer;

/** Keeps the messages of one path and reads their data as a DataMap. */
public final class MessageEventGetDataMap {

    private MessageEventGetDataMap() {
    }

    public static ObservableTransformer<MessageEvent, DataMap> filterByPath(String path) {
        return upstream -> upstream
                .filter(event -> path.equals(event.getPath()))
                .map(event -> DataMap.fromByteArray(event.getData()));
    }
}
