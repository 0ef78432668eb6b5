/*
 * Resolves a Calligraphy font from a text style and applies it along with that style. The style's
 * fontPath attribute is read first, and the Calligraphy default path is used when the style sets
 * none.
 */
package br.com.fendelin.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import br.com.fendelin.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class StyleUtils {

    public static Typeface getTypefaceFromStyle(Context context, @StyleRes int textViewStyleId) {
        TypedArray typedArray = context.obtainStyledAttributes(textViewStyleId, new int[]{R.attr.fontPath});
        String fontPath = typedArray.getString(0);
        // The TypedArray is recycled right after the one value is read, as Android requires.
        typedArray.recycle();

        // A style without fontPath falls back to the font configured globally for Calligraphy.
        if (!StringUtils.hasCharacter(fontPath)) {
            fontPath = CalligraphyConfig.get().getFontPath();
        }
        return TypefaceUtils.load(context.getAssets(), fontPath);
    }

    public static void applyStyleWithCustomFont(TextView textView, @StyleRes int textViewStyleId) {
        TextViewCompat.setTextAppearance(textView, textViewStyleId);
        // Set after the text appearance, so the view ends with the font from fontPath.
        textView.setTypeface(getTypefaceFromStyle(textView.getContext(), textViewStyleId));
    }
}
