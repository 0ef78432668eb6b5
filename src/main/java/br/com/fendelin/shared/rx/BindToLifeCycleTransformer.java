/*
 * Completes a stream the first time the lifecycle observable emits false, through takeUntil; true
 * values are ignored.
 */
package br.com.fendelin.shared.rx;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * <p>
 * Transformer to subscribe or unsubscribe a subscription based
 * in the lifecycle.
 *
 */
public class BindToLifeCycleTransformer<S> implements ObservableTransformer<S, S> {

    private final Observable<Boolean> lifecycle;

    public BindToLifeCycleTransformer(@NonNull Observable<Boolean> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public ObservableSource<S> apply(Observable<S> upstream) {
        // takeUntil only sees lifecycle values emitted after subscription, so an earlier false
        // counts only if the source replays it.
        return upstream.takeUntil(lifecycle.filter(started -> !started));
    }

}
