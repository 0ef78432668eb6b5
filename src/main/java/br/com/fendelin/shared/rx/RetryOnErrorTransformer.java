/*
 * Passes every error of a stream to an optional handler and then resubscribes to the source, so
 * downstream never gets onError from the source.
 */
package br.com.fendelin.shared.rx;

import android.support.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * A transformer for use with {@link Observable#compose}.
 * Adds a {@code retry} after a {@code doOnError}.
 * <p/>
 *
 */
public final class RetryOnErrorTransformer<T> implements ObservableTransformer<T, T> {

    @Nullable
    final Consumer<Throwable> errorHandler;

    protected RetryOnErrorTransformer() {
        this.errorHandler = null;
    }

    /**
     * A null handler retries silently, like the no-argument constructor.
     */
    protected RetryOnErrorTransformer(@Nullable Consumer<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> source) {
        // retry() with no count resubscribes after every error without limit; an error thrown by
        // the handler is retried too.
        return source.doOnError(e -> {
            if (errorHandler != null) {
                errorHandler.accept(e);
            }
        })
                .retry();
    }
}
