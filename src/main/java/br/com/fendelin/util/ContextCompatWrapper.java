/*
 * Reads drawables, colors and strings through the held context. ContextCompat chooses the lookup
 * that fits the device's API level.
 */
package br.com.fendelin.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

public class ContextCompatWrapper {

    private Context context;

    public ContextCompatWrapper(Context context) {

        this.context = context;
    }

    /**
     * Can return null if the resource cannot be loaded, following ContextCompat.
     */
    public Drawable getDrawable(@DrawableRes int resource) {
        return ContextCompat.getDrawable(context, resource);
    }

    public int getColor(@ColorRes int resource) {
        return ContextCompat.getColor(context, resource);
    }

    public String getString(int id) {
        return this.context.getString(id);
    }

}
