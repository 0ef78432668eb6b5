/*
 * A RecyclerView holder that keeps the binder view apart from the view the RecyclerView lays out.
 */
package br.com.fendelin.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewWrapper<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.ViewHolder {

    protected V view;

    /**
     * Lets a subclass lay out a different view from the one that binds data.
     */
    protected ViewWrapper(V view, View bindingView) {
        super(bindingView);
        this.view = view;
    }

    public ViewWrapper(V view) {
        this(view, view);
    }

    public V getView() {
        return view;
    }

    public interface Binder<T> {

        void bind(int position, T object);
    }
}
