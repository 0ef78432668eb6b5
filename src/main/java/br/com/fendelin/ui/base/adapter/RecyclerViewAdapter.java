/*
 * A generic RecyclerView adapter that keeps its items in a list and forwards each bind to the item
 * view, which is itself a ViewWrapper.Binder. Subclasses supply view creation and the wrapping
 * holder. Each mutating method updates the list first and then sends the matching notifyItem*
 * event, so changes made to items directly bypass those notifications.
 */
package br.com.fendelin.ui.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public abstract class RecyclerViewAdapter<T, V extends View & ViewWrapper.Binder<T>>
        extends RecyclerView.Adapter<ViewWrapper<T, V>> {

    protected final List<T> items = new ArrayList<>();

    @Override
    public ViewWrapper<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V view = onCreateItemView(parent, viewType);
        return createViewWrapper(view);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    protected abstract ViewWrapper<T, V> createViewWrapper(V view);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewWrapper<T, V> holder, int position) {
        // The cast is needed because the holder type is erased, and the generic bound guarantees
        // that the view implements Binder.
        ViewWrapper.Binder<T> binderView = (ViewWrapper.Binder<T>)holder.getView();
        binderView.bind(position, this.getItem(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void add(int location, T object) {
        this.items.add(location, object);
        this.notifyItemInserted(location);
    }

    public boolean add(T object) {
        int currentSize = this.items.size();
        if(this.items.add(object)) {
            // The item's index is the size before it was added, so an empty list notifies an
            // insert at 0.
            this.notifyItemInserted(currentSize);
            return true;
        } else {
            return false;
        }
    }

    public boolean addAll(Collection<? extends T> collection) {
        int currentSize = this.items.size();
        boolean result = this.items.addAll(collection);
        if(result) {
            // The range count is the collection's size, for example 3 items added to 5 notifies
            // positions 5 to 7.
            this.notifyItemRangeInserted(currentSize, collection.size());
        }

        return result;
    }

    public void clear() {
        int currentSize = this.items.size();
        // An empty list sends no removal event.
        if(currentSize > 0) {
            this.items.clear();
            this.notifyItemRangeRemoved(0, currentSize);
        }
    }

    public boolean contains(Object object) {
        return this.items.contains(object);
    }

    public boolean containsAll(@NonNull Collection<?> collection) {
        return this.items.containsAll(collection);
    }

    public T get(int location) {
        return this.items.get(location);
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public T remove(int location) {
        T result = this.items.remove(location);
        this.notifyItemRemoved(location);
        return result;
    }

    public T getItem(int position) {
        return this.items.get(position);
    }
}
