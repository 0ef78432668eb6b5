// Stand-in for MaterialDrawer (heinrichreimer fork), written for this project, because the library
// is not served here. Only the members the app calls, plus what DrawerView needs to show an item.
package com.heinrichreimersoftware.materialdrawer.structure;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One drawer entry: an image, a primary and a secondary text, and a click listener. Setters
 * return this so calls can be chained.
 */
public class DrawerItem {

    /** Called when the view that shows an item is clicked. */
    public interface OnItemClickListener {
        void onClick(DrawerItem item, long id, int position);
    }

    private long id = -1;
    private int viewId = View.NO_ID;
    private String textPrimary;
    private String textSecondary;
    private Drawable image;
    private OnItemClickListener onItemClickListener;
    private Runnable changeListener;

    public DrawerItem setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }

    /** Sets the id given to the view that shows this item. */
    public DrawerItem setViewId(int viewId) {
        this.viewId = viewId;
        notifyChanged();
        return this;
    }

    public int getViewId() {
        return viewId;
    }

    public DrawerItem setTextPrimary(String textPrimary) {
        this.textPrimary = textPrimary;
        notifyChanged();
        return this;
    }

    public String getTextPrimary() {
        return textPrimary;
    }

    public DrawerItem setTextSecondary(String textSecondary) {
        this.textSecondary = textSecondary;
        notifyChanged();
        return this;
    }

    public String getTextSecondary() {
        return textSecondary;
    }

    /** Sets the image; an item already shown in a DrawerView updates its view. */
    public DrawerItem setImage(Drawable image) {
        this.image = image;
        notifyChanged();
        return this;
    }

    public Drawable getImage() {
        return image;
    }

    public DrawerItem setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Plumbing for DrawerView: the view showing this item registers here to be told when a
     * setter changes what it shows. Pass null to detach.
     */
    public void setChangeListener(Runnable changeListener) {
        this.changeListener = changeListener;
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    @Override
    public String toString() {
        return "DrawerItem{id=" + id + ", textPrimary=" + textPrimary + ", textSecondary=" + textSecondary + "}";
    }
}
