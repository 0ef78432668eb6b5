/*
 * Wraps Picasso to build an image request from a URL, falling back to a resource image when the
 * URL is empty.
 */
package br.com.fendelin.util;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PicassoUtil {

    private Picasso picasso;

    private PicassoUtil(Context context) {
        picasso = Picasso.with(context);
    }

    public static PicassoUtil with(Context context) {
        return new PicassoUtil(context);
    }

    /**
     * A null or empty URL loads the resource given as errorMessage instead. The placeholder is
     * shown while loading, and the returned request starts only once the caller calls into on it.
     */
    public RequestCreator loadImageUrl(String url, int errorMessage, int placeHolderImage) {
        return (StringUtils.hasCharacter(url) ?
                picasso.load(url) :
                picasso.load(errorMessage))
                .placeholder(placeHolderImage);
    }
}
