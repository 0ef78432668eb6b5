package br.com.fendelin.shared.rx;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * <p>
 * Convert the flow of notifications into the throwables
 * of its onError notifications.
 *
 */
public class ErrorsTransformer<T> implements ObservableTransformer<Notification<T>, Throwable> {

    @Override
    public ObservableSource<Throwable> apply(Observable<Notification<T>> upstream) {
        // onNext and onComplete notifications are dropped; an error arrives as an item, not as
        // the end of this stream.
        return upstream
                .filter(n -> n.isOnError())
                .map(n -> n.getError());
    }

}
