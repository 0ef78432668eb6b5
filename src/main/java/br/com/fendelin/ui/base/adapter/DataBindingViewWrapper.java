/*
 * A holder whose RecyclerView item view is the binder's getBindingView() result, while the binder
 * itself is still kept for bind calls.
 */
package br.com.fendelin.ui.base.adapter;

import android.view.View;

public final class DataBindingViewWrapper<T, V extends View & DataBindingViewWrapper.Binder<T>> extends ViewWrapper<T, V> {

    public DataBindingViewWrapper(V view) {
        super(view, view.getBindingView());
    }

    public interface Binder<T> extends ViewWrapper.Binder<T> {

        View getBindingView();
    }
}
