/*
 * A concrete SimpleDataBindingRecyclerAdapter that is obtained through getInstance_ with a
 * Context, which it stores. The constructor is private, so getInstance_ is the only way to create
 * one from outside, and rebind replaces the stored Context.
 */
package br.com.fendelin.ui.base.adapter;

import android.content.Context;
import android.view.View;

public final class SimpleDataBindingRecyclerAdapter_<T, V extends View & DataBindingViewWrapper.Binder<T>> extends SimpleDataBindingRecyclerAdapter<T, V>
{
    private Context context_;

    private SimpleDataBindingRecyclerAdapter_(Context context) {
        context_ = context;
    }

    public static <T, V extends View & DataBindingViewWrapper.Binder<T>> SimpleDataBindingRecyclerAdapter_<T, V> getInstance_(Context context) {
        return new SimpleDataBindingRecyclerAdapter_<>(context);
    }

    public final void rebind(Context context) {
        context_ = context;
    }
}
