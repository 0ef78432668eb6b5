// Stand-in for recyclerview-animators, written for this project, because the library is not
// served here. Only the members the app calls.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wraps another adapter and, the first time each position is bound, plays the animators from
 * getAnimators together on the item view. Everything else is passed to the wrapped adapter.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final long DURATION_MS = 300;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final Map<View, Animator> running = new WeakHashMap<>();
    private int lastAnimatedPosition = -1;

    @SuppressWarnings("unchecked")
    public AnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        super.setHasStableIds(adapter.hasStableIds());
    }

    /** The animators to play on an item view shown for the first time. */
    protected abstract Animator[] getAnimators(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);

        View view = holder.itemView;
        // A recycled view may still be animating for its previous position: finish that first.
        Animator previous = running.remove(view);
        if (previous != null) {
            previous.end();
        }

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            Animator[] animators = getAnimators(view);
            if (animators != null && animators.length > 0) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                set.setDuration(DURATION_MS);
                running.put(view, set);
                set.start();
            }
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    /**
     * Observers are registered with the wrapped adapter, so its change notifications reach the
     * RecyclerView, and with this adapter too, for notifications sent through the wrapper.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
