/*
 * Uses DataBindingViewWrapper as the holder, so each item view exposes a separate binding view for
 * the RecyclerView.
 */
package br.com.fendelin.ui.base.adapter;

import android.view.View;

import org.androidannotations.annotations.EBean;

@EBean
public class SimpleDataBindingRecyclerAdapter<T, V extends View & DataBindingViewWrapper.Binder<T>> extends SimpleRecyclerAdapter<T, V> {

    @Override
    protected ViewWrapper<T, V> createViewWrapper(V v) {
        return new DataBindingViewWrapper<>(v);
    }
}
