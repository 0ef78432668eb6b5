package br.com.fendelin.shared.rx;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * <p>
 * Class with many {@link ObservableTransformer} implemented
 *
 */
public final class Transformers {
    /**
     * Subscribe or unsubscribe this subscription based in the lifecycle observable
     *
     * @param <R>       Type of the value returned by this subscription
     * @param lifecycle Lifecycle observable
     * @return Transformed subscription
     */
    public static <R> ObservableTransformer<R, R> bindToLifeCycle(Observable<Boolean> lifecycle) {
        // The returned stream completes on the first false from lifecycle.
        return new BindToLifeCycleTransformer<>(lifecycle);
    }

    /**
     * Emit the latest value of this observable each time the trigger emits.
     *
     * @param trigger Trigger to delay this observable
     */
    public static <S, T> TakeWhenTransformer<S, T> takeWhen(@NonNull Observable<T> trigger) {
        // Output follows the trigger. A trigger that arrives before any upstream value produces
        // nothing.
        return new TakeWhenTransformer<>(trigger);
    }

    /**
     * Only start this observable after the condition emits its first value
     *
     * @param condition Condition to delay the observable
     */
    public static <S, T> WaitUntilTransformer<S, T> waitUntil(@NonNull Observable<T> condition) {
        // Upstream is subscribed only after the condition's first value. If the condition
        // completes empty, nothing is emitted.
        return new WaitUntilTransformer<>(condition);
    }

    /**
     * Add a {@code retry} after a {@code doOnError}.
     * <p/>
     *
     * @param <T> Type emitted by the observable
     */
    public static <T> RetryOnErrorTransformer<T> retryOnError() {
        // There is no error handler, so errors are dropped and the source is retried without
        // limit.
        return new RetryOnErrorTransformer<>();
    }

    /**
     * <p>Extract the errors from the emitted notifications.
     * <p/>
     *
     * @param <T> Type emitted by the observable
     */
    @NonNull
    public static <T> ErrorsTransformer<T> errors() {
        return new ErrorsTransformer<>();
    }

    /**
     * <p>Extract the values from the emitted notifications.
     * <p/>
     *
     * @param <T> Type emitted by the observable
     */
    @NonNull
    public static <T> ValuesTransformer<T> values() {
        return new ValuesTransformer<>();
    }
}
