/*
 * Sets enabled state, visibility and bottom margin on groups of views through one shared instance.
 * Each setter returns that instance, so calls can be chained, as in
 * getInstance().setGone(a).setVisible(b). Each setter hands its varargs to a static helper that
 * walks the array. The helpers ignore a null or empty array, but the margin setter throws on one.
 */
package br.com.fendelin.ui.util;

import android.support.annotation.DimenRes;
import android.view.View;
import android.view.ViewGroup;

public class LayoutPropertyUtils {

    private static final LayoutPropertyUtils instance = new LayoutPropertyUtils();

    public static LayoutPropertyUtils getInstance() { return instance; }

    private LayoutPropertyUtils() {

    }


    public LayoutPropertyUtils setEnabled(View... views) {
        applyEnabled(views, true);
        return instance;
    }

    public LayoutPropertyUtils setDisabled(View... views) {
        applyEnabled(views, false);
        return instance;
    }

    public LayoutPropertyUtils setInvisible(View... views) {
        applyVisibility(views, View.INVISIBLE);
        return instance;
    }

    public LayoutPropertyUtils setGone(View... views) {
        applyVisibility(views, View.GONE);
        return instance;
    }

    public LayoutPropertyUtils setVisible(View... views) {
        applyVisibility(views, View.VISIBLE);
        return instance;
    }

    /**
     * Needs at least one view, because the pixel size of idDimen is resolved through the first
     * view's context; otherwise it throws IllegalArgumentException.
     */
    public LayoutPropertyUtils setMarginBottomWithDimen(@DimenRes int idDimen, View... views) {
        LayoutProperty layoutProperty = LayoutProperty.MARGIN_BOTTOM;
        if(views == null || views.length == 0)
            throw new IllegalArgumentException("No view (no context) to get dimension");
        int dimension = views[0].getContext().getResources().getDimensionPixelSize(idDimen);
        applyMargin(layoutProperty,dimension,views);
        return instance;
    }


    /**
     * Each target's layout params must be MarginLayoutParams, or the cast throws
     * ClassCastException; a property other than the two listed throws IllegalArgumentException.
     */
    private static void applyMargin(LayoutProperty layoutProperty, int dimension, View... targets) {
        if(targets == null || targets.length == 0) return;
        for (int i = 0; i < targets.length; i++) {
            View view = targets[i];
            switch (layoutProperty) {
                case MARGIN_TOP:
                    ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).topMargin = (dimension);
                    break;
                case MARGIN_BOTTOM:
                    ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).bottomMargin = (dimension);
                    break;
                default:
                    throw new IllegalArgumentException("LayoutProperty not handled");
            }
        }
    }

    private static void applyVisibility(View[] targets, int visibility) {
        if(targets == null || targets.length == 0) return;
        for (int i = 0; i < targets.length; i++) {
            View view = targets[i];
            // The setter is called only when the visibility differs, so views already in the
            // requested state are left untouched.
            if(view.getVisibility() != visibility)
            view.setVisibility(visibility);
        }
    }


    private static void applyEnabled(View[] targets, boolean enabled) {
        if(targets == null || targets.length == 0) return;
        for (int i = 0; i < targets.length; i++) {
            View view = targets[i];
            // Follows the same skip-if-unchanged rule as applyVisibility; a null element in the
            // array throws NullPointerException here.
            if(view.isEnabled() != enabled)
                view.setEnabled(enabled);
        }
    }

    private enum LayoutProperty {MARGIN_TOP, MARGIN_BOTTOM}

}
