/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.DataEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One subscription to data changes: puts of this process arrive through {@link #offer}, puts of
 * other processes are found by polling the item files. Each version of an item (its token) is
 * emitted once, whichever way it arrives first.
 */
final class DataWatch {

    private final SharedFolder folder;
    private final String path;
    private final int filterType;
    private final ObservableEmitter<DataEvent> emitter;
    private final Map<File, String> stamps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private DataWatch(SharedFolder folder, String path, int filterType,
            ObservableEmitter<DataEvent> emitter) {
        this.folder = folder;
        this.path = path;
        this.filterType = filterType;
        this.emitter = emitter;
    }

    static Observable<DataEvent> observe(SharedFolder folder, String path, int filterType) {
        return Observable.create(emitter -> {
            DataWatch watch = new DataWatch(folder, path, filterType, emitter.serialize());
            CompositeDisposable resources = new CompositeDisposable();
            emitter.setDisposable(resources);
            folder.addWatch(watch);
            resources.add(Disposables.fromAction(() -> folder.removeWatch(watch)));
            // What is stored already is no change; only later puts are.
            watch.scan(false);
            resources.add(Observable.interval(SharedFolder.POLL_MS, SharedFolder.POLL_MS,
                    TimeUnit.MILLISECONDS, Schedulers.io())
                    .subscribe(tick -> watch.scan(true), emitter::tryOnError));
        });
    }

    /** Emits the item if it is under the watched path and a version not seen yet. */
    synchronized void offer(FolderDataItem item) {
        record(item, true);
    }

    private synchronized void scan(boolean emit) throws IOException {
        for (File file : folder.itemFiles(path, filterType)) {
            String stamp = SharedFolder.stamp(file);
            if (stamp.equals(stamps.get(file))) {
                continue;
            }
            stamps.put(file, stamp);
            FolderDataItem item = folder.readItem(file);
            if (item != null) {
                record(item, emit);
            }
        }
    }

    private void record(FolderDataItem item, boolean emit) {
        if (!SharedFolder.matches(path, filterType, item.path())) {
            return;
        }
        String previous = tokens.put(item.path(), item.token());
        if (emit && !item.token().equals(previous) && !emitter.isDisposed()) {
            emitter.onNext(new FolderDataEvent(item));
        }
    }
}
