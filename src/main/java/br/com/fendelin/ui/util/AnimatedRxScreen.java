/*
 * Screens expose exit as an Observable of IrrelevantEvent; Animation.none emits
 * IrrelevantEvent.INSTANCE once per subscriber, built at subscribe time.
 */
package br.com.fendelin.ui.util;

import br.com.fendelin.shared.presentation.model.IrrelevantEvent;

import io.reactivex.Observable;

public interface AnimatedRxScreen {

    class Animation {

        public static Observable<IrrelevantEvent> none() {
            return Observable.defer(() -> Observable.just(IrrelevantEvent.INSTANCE));
        }

    }

    Observable<IrrelevantEvent> exit();

}
