/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here. There is no Wearable Data Layer on these machines, so this stand-in is the data
 * layer itself: data items and messages go through a folder shared by the phone and watch runs
 * (system property "rxwear.dir", else environment variable RXWEAR_DIR, else
 * ${java.io.tmpdir}/rxwear).
 */
package com.patloew.rxwear;

import android.content.Context;

import java.util.UUID;

/**
 * Entry point. Each instance is one node of the shared data layer: messages sent to "all remote
 * nodes" reach every other instance (in this process or another one) that is listening.
 */
public class RxWear {

    private final Data data;
    private final Message message;

    /**
     * The context is not needed: the shared folder takes the place of Google Play services. The
     * folder is chosen when the instance is made.
     */
    public RxWear(Context context) {
        SharedFolder folder = SharedFolder.get();
        String nodeId = UUID.randomUUID().toString();
        data = new Data(folder, nodeId);
        message = new Message(folder, new MessageNode(folder, nodeId));
    }

    public Data data() {
        return data;
    }

    public Message message() {
        return message;
    }
}
