package br.com.fendelin.shared.rx;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * <p>
 * Transformer to delay the source observable
 * until the condition emits its first value.
 */
public class WaitUntilTransformer<S, T> implements ObservableTransformer<S, S> {
    private final Observable<T> condition;

    public WaitUntilTransformer(@NonNull Observable<T> condition) {
        this.condition = condition;
    }

    @Override
    public ObservableSource<S> apply(Observable<S> upstream) {
        // take(1) ignores later condition values. An empty condition means upstream is never
        // subscribed.
        return condition.take(1).flatMap(c -> upstream);
    }

}
