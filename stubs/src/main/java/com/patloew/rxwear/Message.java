/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * Messages between the programs sharing the folder. A send emits how many listening nodes (other
 * RxWear instances with a message listener, in this or another process) it reached.
 */
public class Message {

    private final SharedFolder folder;
    private final MessageNode node;

    Message(SharedFolder folder, MessageNode node) {
        this.folder = folder;
        this.node = node;
    }

    /**
     * Emits the messages sent to this node under the path (MessageApi.FILTER_LITERAL) or under
     * paths starting with it (MessageApi.FILTER_PREFIX).
     */
    public Observable<MessageEvent> listen(String path, int filterType) {
        return node.listen(path, filterType);
    }

    /** Sends the Java-serialized object. */
    public Observable<Integer> sendSerializableToAllRemoteNodes(String path, Serializable serializable) {
        return Observable.fromCallable(() -> folder.sendMessage(node.nodeId(), path,
                IOUtil.writeObjectToByteArray(serializable)));
    }

    /** Sends the bytes of a DataMap filled through the returned request. */
    public SendDataMapRequest sendDataMapToAllRemoteNodes(String path) {
        return new SendDataMapRequest(path);
    }

    public class SendDataMapRequest {

        private final String path;
        private final DataMap dataMap = new DataMap();

        SendDataMapRequest(String path) {
            this.path = path;
        }

        public SendDataMapRequest putString(String key, String value) {
            dataMap.putString(key, value);
            return this;
        }

        public SendDataMapRequest putBoolean(String key, boolean value) {
            dataMap.putBoolean(key, value);
            return this;
        }

        public Observable<Integer> toObservable() {
            return Observable.fromCallable(() -> folder.sendMessage(node.nodeId(), path,
                    dataMap.toByteArray()));
        }
    }
}
