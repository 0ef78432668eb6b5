/*
 * Converts HTML text into a styled Spanned the same way on every API level.
 */
package br.com.fendelin.util;

import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {

    public static Spanned fromHtml(String html) {
        // From API 24 (N), the flags overload with legacy mode is used, which matches what the
        // older single-argument call did.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(html);
    }

    public static Spanned fromHtml(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ?
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler) :
                Html.fromHtml(source, imageGetter, tagHandler);
    }
}
