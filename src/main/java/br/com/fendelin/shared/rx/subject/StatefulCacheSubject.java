/*
 * Wraps a PublishSubject so that subscribers of statefulObservable can first receive a cached
 * latest value and then the live items. Items pushed into observer() pass through side-effect
 * hooks that track a subscribed flag and either store or clear latestValue. statelessObservable
 * exposes the bare subject with no caching. An internal subscription made in the constructor keeps
 * those hooks running until onComplete disposes it.
 */
package br.com.fendelin.shared.rx.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class StatefulCacheSubject<T> {
    final AtomicBoolean subscribed = new AtomicBoolean(false);
    final AtomicReference<T> latestValue = new AtomicReference<>();

    private final PublishSubject<T> subject = PublishSubject.create();
    private final Observable<T> sharedObservable;

    private final Disposable cacheSubscription;

    private StatefulCacheSubject() {
        final Observable<T> observable = subject
                .doOnSubscribe(disposable -> subscribed.set(true))
                .doOnDispose(() -> {
                    subscribed.set(false);
                    latestValue.set(null);
                }).doOnNext(value -> latestValue.set(subscribed.get() ? null : value));

        this.sharedObservable = observable.share();
        // This subscription keeps the hooks active even when nothing outside is subscribed, but
        // subscribing also runs doOnSubscribe and sets the flag to true.
        this.cacheSubscription = observable.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

        // Undoes the doOnSubscribe run by the subscribe above, so the flag starts out false.
        this.subscribed.set(false);
    }

    public static <T> StatefulCacheSubject<T> create() {
        return new StatefulCacheSubject<>();
    }

    public Observer<T> observer() {
        return subject;
    }

    public Observable<T> statelessObservable() {
        return subject;
    }

    public Observable<T> statefulObservable() {
        final T lastEmittedValue = this.latestValue.get();
        // The cached value is read when this method is called, not when the result is subscribed
        // to, and it is prepended only if it is non-null.
        return lastEmittedValue != null ? sharedObservable.startWith(lastEmittedValue) : sharedObservable;
    }

    public void onComplete() {
        if (!this.cacheSubscription.isDisposed()) {
            // Disposing runs doOnDispose, which resets the flag and clears latestValue before the
            // subject completes.
            this.cacheSubscription.dispose();
        }
        this.subject.onComplete();
    }

}
