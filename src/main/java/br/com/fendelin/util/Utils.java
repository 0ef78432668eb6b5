/*
 * Static helpers for blocking sleeps, one-line address text, converting OkHttp URLs to Android
 * Uris, and a RenderScript blur that works on a downscaled copy of a bitmap.
 */
package br.com.fendelin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

import br.com.fendelin.android.sdk.api.model.AddressVO;

import okhttp3.HttpUrl;

public class Utils {

    /**
     * Simple interface to wait on certain scenarios
     *
     * @param time time to wait
     */
    public static void doWait(long time) {
        // InterruptedException is wrapped in an unchecked exception, so callers need no throws
        // clause.
        try {
            Thread.sleep(time);
        } catch (InterruptedException exception) {
            throw new RuntimeException("Could not Wait", exception);
        }
    }

    /**
     * Joins street, number and complement with ", ", skipping blank parts. Only street and
     * complement are capitalized. For example, a blank street, number "10" and a complement give
     * "10, " followed by the complement. It returns an empty string when every part is blank and
     * null only for a null address.
     */
    public static String getAddress(AddressVO address) {
        if (address == null) return null;

        final StringBuilder builder = new StringBuilder();

        String street = address.getStreet();
        String number = address.getNumber();
        String complement = address.getComplement();

        if (StringUtils.hasCharacter(street)) {
            builder.append(StringUtils.capitalize(street));
        }

        if (StringUtils.hasCharacter(number)) {
            if (StringUtils.hasCharacter(street)) {
                builder.append(", ");
            }
            builder.append(number);
        }

        if (StringUtils.hasCharacter(complement)) {
            // A separator is written only when an earlier part was appended, so the text never
            // starts with ", ".
            if (StringUtils.hasCharacter(street) || StringUtils.hasCharacter(number)) {
                builder.append(", ");
            }

            builder.append(StringUtils.capitalize(complement));
        }

        return builder.toString();
    }

    public static Uri toUri(HttpUrl url) {
        // Going through java.net.URI's ASCII form percent-encodes non-ASCII characters before
        // Android parses the string.
        return Uri.parse(url.uri().toASCIIString());
    }

    /**
     * A 400x300 image with factor 4 gives a 100x75 blurred result that is not scaled back up. A
     * factor of zero throws ArithmeticException, and setRadius rejects radii outside (0, 25].
     */
    public static Bitmap fastblur(Context context, Bitmap originalImage, int scaleDownFactor, int radius) {

        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalImage, width / scaleDownFactor, height / scaleDownFactor, false);
        // The mutable copy receives the output, while scaledBitmap stays the blur input.
        Bitmap bitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);

        RenderScript rs = RenderScript.create(context);

        Allocation input = Allocation.createFromBitmap(rs, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        // U8_4 expects four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);

        output.copyTo(bitmap);

        // The native resources are released only after copyTo has filled the result bitmap.
        scriptIntrinsicBlur.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();

        return bitmap;
    }
}
