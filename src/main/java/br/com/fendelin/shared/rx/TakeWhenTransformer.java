package br.com.fendelin.shared.rx;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * <p>
 * Transformer that emits the latest value of the source
 * each time the trigger emits.
 *
 */
public class TakeWhenTransformer<S, T> implements ObservableTransformer<S, S> {
    private final Observable<T> trigger;


    public TakeWhenTransformer(@NonNull Observable<T> trigger) {
        this.trigger = trigger;
    }

    @Override
    public ObservableSource<S> apply(Observable<S> upstream) {
        // Trigger values that arrive before upstream has emitted are dropped. The same upstream
        // value is re-emitted for every later trigger.
        return trigger.withLatestFrom(upstream, (t, s) -> s);
    }

}
