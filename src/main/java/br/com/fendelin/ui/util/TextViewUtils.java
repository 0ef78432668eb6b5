/*
 * Null-tolerant text setters: a null text or UX value leaves the TextView's current text
 * unchanged; otherwise they set the text, its form capitalized by StringUtils, or the value's
 * getUxValue().
 */
package br.com.fendelin.ui.util;

import android.widget.TextView;

import br.com.fendelin.android.sdk.api.type.ApiUxType;
import br.com.fendelin.util.StringUtils;

public final class TextViewUtils {

    private TextViewUtils() {
        // not to be instantiated
    }

    public static void setTextCapitalized(TextView textView, String text) {
        if (text != null) {
            textView.setText(StringUtils.capitalize(text));
        }
    }

    public static void setText(TextView textView, String text) {
        if (text != null) {
            textView.setText(text);
        }
    }

    public static void setText(TextView textView, ApiUxType uxValue) {
        if (uxValue != null) {
            textView.setText(uxValue.getUxValue());
        }
    }
}
