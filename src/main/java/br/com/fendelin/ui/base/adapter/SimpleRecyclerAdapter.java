/*
 * A RecyclerView adapter configured at runtime with a view factory and an optional view-type
 * delegate, in place of a subclass for each list. Items bind through the ViewWrapper.Binder their
 * views implement.
 */
package br.com.fendelin.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.annotations.EBean;

@EBean
public class SimpleRecyclerAdapter<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerViewAdapter<T, V> {

    private OnCreateView<V> creator;
    private DelegateItemViewType delegate;

    @Override
    public int getItemViewType(int position) {
        // Without a delegate, every position uses the base view type.
        return delegate != null
                ? delegate.getItemViewType(position)
                : super.getItemViewType(position);
    }

    @Override
    protected V onCreateItemView(ViewGroup parent, int viewType) {
        // Returns null unless setCreator was called before the RecyclerView asks for holders.
        return creator != null ? creator.create(parent, viewType) : null;
    }

    @Override
    protected ViewWrapper<T, V> createViewWrapper(V v) {
        return new ViewWrapper<>(v);
    }

    public interface OnCreateView<V extends View & ViewWrapper.Binder<?>> {

        public V create(ViewGroup parent, int viewType);
    }

    public void setDelegateItemViewType(DelegateItemViewType delegate) {
        this.delegate = delegate;
    }

    public void setCreator(OnCreateView<V> creator) {
        this.creator = creator;
    }

    public interface DelegateItemViewType {

        public int getItemViewType(int position);
    }
}
