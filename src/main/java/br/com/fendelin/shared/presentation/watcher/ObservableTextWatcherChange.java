package br.com.fendelin.shared.presentation.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * <p>
 * {@link TextWatcher} with support to set observers.
 * Each watcher return the text before/after change.
 *
 */
public class ObservableTextWatcherChange implements TextWatcher {
    /**
     * A PublishSubject replays nothing, so subscribers only get texts from changes made after they
     * subscribe.
     */
    private final PublishSubject<String> beforeSubject = PublishSubject.create();
    private final PublishSubject<String> afterSubject = PublishSubject.create();

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Emits the whole text before the change, not only the range being replaced.
        beforeSubject.onNext(charSequence.toString());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Emits the whole text after the change.
        afterSubject.onNext(editable.toString());
    }

    /**
     * @return Text after changed
     */
    public Observable<String> afterChanged() {
        return afterSubject;
    }

    /**
     * @return Text before changed
     */
    public Observable<String> beforeChanged() {
        return beforeSubject;
    }
}
