// Stand-in for MaterialDrawer (heinrichreimer fork), written for this project, because the library
// is not served here. Only the members the app calls, plus what DrawerView needs to show a profile.
package com.heinrichreimersoftware.materialdrawer.structure;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The account shown at the top of the drawer: avatar, background, name and description. Setters
 * return this so calls can be chained.
 */
public class DrawerProfile {

    /** Called when the view that shows a profile is clicked. */
    public interface OnProfileClickListener {
        void onClick(DrawerProfile profile, long id);
    }

    private long id = -1;
    private int viewId = View.NO_ID;
    private BitmapDrawable roundedAvatar;
    private Drawable background;
    private String name;
    private String description;

    public DrawerProfile setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }

    /** Sets the id given to the view that shows this profile. */
    public DrawerProfile setViewId(int viewId) {
        this.viewId = viewId;
        return this;
    }

    public int getViewId() {
        return viewId;
    }

    public DrawerProfile setRoundedAvatar(BitmapDrawable roundedAvatar) {
        this.roundedAvatar = roundedAvatar;
        return this;
    }

    public BitmapDrawable getRoundedAvatar() {
        return roundedAvatar;
    }

    public DrawerProfile setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public DrawerProfile setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public DrawerProfile setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "DrawerProfile{id=" + id + ", name=" + name + ", description=" + description + "}";
    }
}
