package br.com.fendelin.ui.base.adapter;

import android.content.Context;
import android.view.View;

/**
 * A concrete SimpleRecyclerAdapter that is obtained through getInstance_ with a Context, which it
 * stores. Its constructor is private, and rebind replaces the stored Context.
 */
public final class SimpleRecyclerAdapter_<T, V extends View & ViewWrapper.Binder<T>> extends SimpleRecyclerAdapter<T, V>
{
    private Context context_;

    private SimpleRecyclerAdapter_(Context context) {
        context_ = context;
    }

    public static <T, V extends View & ViewWrapper.Binder<T>> SimpleRecyclerAdapter_<T, V> getInstance_(Context context) {
        return new SimpleRecyclerAdapter_<>(context);
    }

    public final void rebind(Context context) {
        context_ = context;
    }
}
