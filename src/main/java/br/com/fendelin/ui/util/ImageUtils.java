/*
 * Maps a policy asset type to a placeholder drawable, and wraps a Context so that an icon URL can
 * be loaded through PicassoUtil with that placeholder.
 */
package br.com.fendelin.ui.util;

import android.content.Context;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.util.PicassoUtil;

import com.squareup.picasso.RequestCreator;

public class ImageUtils {

    public static Picasso withPicasso(Context context) {
        return new Picasso(context);
    }

    /**
     * Only AUTO, HOME and LIFE have a drawable; any other type gets -1, which loadIconUrl passes
     * on unchanged.
     */
    public static int getIconPlaceHolder(PolicyTypeAsset typeAsset) {
        switch (typeAsset) {
            case AUTO:
                return R.drawable.auto_placeholder;
            case HOME:
                return R.drawable.home_placeholder;
            case LIFE:
                return R.drawable.life_placeholder;
            default:
                return -1;
        }
    }

    public static class Picasso {
        private Context context;

        private Picasso(Context context) {
            this.context = context;
        }

        public RequestCreator loadIconUrl(String url, PolicyTypeAsset policyTypeAsset) {
            int placeholderId = getIconPlaceHolder(policyTypeAsset);
            // The same placeholder id is given for both drawable arguments of loadImageUrl.
            return PicassoUtil.with(context).loadImageUrl(url, placeholderId, placeholderId);
        }
    }
}
