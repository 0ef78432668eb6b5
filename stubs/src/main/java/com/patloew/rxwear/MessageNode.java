/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The message side of one RxWear instance. While anything listens it is a node of the shared
 * folder: it has a node file that it keeps fresh and a message folder that it empties.
 */
final class MessageNode {

    private final SharedFolder folder;
    private final String nodeId;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Disposable polling;

    MessageNode(SharedFolder folder, String nodeId) {
        this.folder = folder;
        this.nodeId = nodeId;
    }

    String nodeId() {
        return nodeId;
    }

    Observable<MessageEvent> listen(String path, int filterType) {
        return Observable.create(emitter -> {
            Listener listener = new Listener(path, filterType, emitter.serialize());
            emitter.setCancellable(() -> remove(listener));
            add(listener);
        });
    }

    /** Hands a message to the listeners whose path it matches. */
    void deliver(MessageEvent event) {
        for (Listener listener : listeners) {
            if (SharedFolder.matches(listener.path, listener.filterType, event.getPath())) {
                listener.emitter.onNext(event);
            }
        }
    }

    private synchronized void add(Listener listener) throws IOException {
        listeners.add(listener);
        if (polling == null) {
            folder.registerNode(this);
            polling = Observable.interval(0, SharedFolder.POLL_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                    .subscribe(tick -> poll(), this::pollFailed);
        }
    }

    private synchronized void remove(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && polling != null) {
            polling.dispose();
            polling = null;
            folder.unregisterNode(this);
        }
    }

    private void poll() throws IOException {
        folder.touchNode(nodeId);
        for (MessageEvent event : folder.takeMessages(nodeId)) {
            deliver(event);
        }
    }

    private synchronized void pollFailed(Throwable error) {
        for (Listener listener : listeners) {
            listener.emitter.tryOnError(error);
        }
        if (polling != null) {
            polling = null;
            folder.unregisterNode(this);
        }
    }

    private static final class Listener {

        final String path;
        final int filterType;
        final ObservableEmitter<MessageEvent> emitter;

        Listener(String path, int filterType, ObservableEmitter<MessageEvent> emitter) {
            this.path = path;
            this.filterType = filterType;
            this.emitter = emitter;
        }
    }
}
