package br.com.fendelin.shared.rx;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * <p>
 * Convert the flow of notifications into the values
 * of its onNext notifications.
 *
 */
public class ValuesTransformer<T> implements ObservableTransformer<Notification<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<Notification<T>> upstream) {
        // onError and onComplete notifications are dropped, so they never end this stream.
        return upstream
                .filter(n -> n.isOnNext())
                .map(n -> n.getValue());
    }

}
