/*
 * Wraps a caller-supplied map and pushes each put value, and the size after each put or remove, to
 * PublishSubjects, which reach only current subscribers.
 */
package br.com.fendelin.inspection.data.repository.util;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class ObservableMap<U, T> {

    private final PublishSubject<Integer> sizeChangeSubject = PublishSubject.create();
    private final PublishSubject<T> putSubject = PublishSubject.create();
    private final Map<U, T> map;

    public ObservableMap(Map<U, T> toObserve) {
        this.map = toObserve;
    }

    public void put(U key, T value) {
        map.put(key, value);
        putSubject.onNext(value);
        sizeChangeSubject.onNext(map.size());
    }

    public void remove(U key) {
        map.remove(key);
        sizeChangeSubject.onNext(map.size());
    }

    public Observable<Integer> getSizeChangeObservable() {
        // The starting size is read when this method is called, not on subscribe, so a later
        // subscriber gets that earlier value first.
        return sizeChangeSubject.startWith(map.size());
    }

    public int size() {
        return map.size();
    }

    public Observable<T> getPutObservable() {
        return putSubject;
    }

    public Single<Map.Entry<U, T>> next() {
        // On an empty map, iterator().next() throws NoSuchElementException here, before any Single
        // is built.
        return Single.just(map.entrySet().iterator().next());
    }
}
