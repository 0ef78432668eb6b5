/*
 * Data binding adapters that let layout XML set an image drawable, a background from a color
 * resource id, and visibility from a nullable Boolean.
 */
package br.com.fendelin.ui.util;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

public class BindingAdapterUtil {

    @BindingAdapter("srcCompatBinding")
    public static void setSrcCompat(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("setBackgroundColor")
    public static void setBackgroundColor(View view, @ColorRes int color) {
        // The bound int is looked up as a color resource against the view's context, not used as a
        // color value directly.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
    }

    @BindingAdapter("isVisible")
    public static void isVisible(View view, Boolean isVisible) {
        // null and false both give INVISIBLE, keeping layout space; isGone below treats null as
        // false too, so the view is shown.
        view.setVisibility(isVisible != null && isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("isGone")
    public static void isGone(View view, Boolean isGone) {
        view.setVisibility(isGone != null && isGone ? View.GONE : View.VISIBLE);
    }


}
