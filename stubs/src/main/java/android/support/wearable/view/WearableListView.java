/*
 * Stand-in for the Wearable Support Library's WearableListView (android.support.wearable), written
 * for this project because the library is not served here: a vertical list with a central item,
 * the first one at the start, then the one last scrolled to; a tap on an item goes to the click
 * listener.
 */
package android.support.wearable.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WearableListView extends RecyclerView {

    private final List<OnCentralPositionChangedListener> centralListeners = new ArrayList<>();
    private ClickListener clickListener;
    private int centralPosition;

    public WearableListView(Context context) {
        this(context, null);
    }

    public WearableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WearableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onClick((ViewHolder) getChildViewHolder(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public void addOnCentralPositionChangedListener(OnCentralPositionChangedListener listener) {
        centralListeners.add(listener);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only this call moves centralPosition and tells the listeners, right as the scroll starts;
     * Wearable's list also reports items a swipe centres.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        if (position != centralPosition) {
            centralPosition = position;
            for (OnCentralPositionChangedListener listener : centralListeners) {
                listener.onCentralPositionChanged(position);
            }
        }
    }

    public interface OnCentralPositionChangedListener {

        void onCentralPositionChanged(int centralPosition);
    }

    public interface ClickListener {

        void onClick(ViewHolder viewHolder);

        /**
         * Never called here; Wearable's list calls it on a tap in the empty space above its items.
         */
        void onTopEmptyRegionClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter extends RecyclerView.Adapter<ViewHolder> {
    }
}
