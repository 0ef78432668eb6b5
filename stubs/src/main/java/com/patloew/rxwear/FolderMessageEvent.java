/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.MessageEvent;

/** A message as its receiver gets it. */
final class FolderMessageEvent implements MessageEvent {

    private final int requestId;
    private final String path;
    private final byte[] data;
    private final String sourceNodeId;

    FolderMessageEvent(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public String getSourceNodeId() {
        return sourceNodeId;
    }
}
