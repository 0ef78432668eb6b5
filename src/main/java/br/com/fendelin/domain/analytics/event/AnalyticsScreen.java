/*
 * Screens expose a ScreenEvent, which is tracked under the view-page key with its localized name
 * as the "Page Name" property. PolicyTypeScreenEvent adds an "Insurance Type" label taken from
 * MixpanelUtil.
 */
package br.com.fendelin.domain.analytics.event;

import android.content.Context;
import android.support.annotation.StringRes;

import br.com.fendelin.R;
import br.com.fendelin.domain.analytics.interfaces.MixpanelEvent;
import br.com.fendelin.domain.model.PolicyTypeAsset;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public interface AnalyticsScreen {

    ScreenEvent getScreenEvent();

    class ScreenEvent implements MixpanelEvent, Serializable {

        @SerializedName("Page Name")
        private final String screenName;

        public ScreenEvent(Context context, @StringRes int screenName) {
            // The text is resolved once, when the event is built, so the serialized event carries
            // the string and not the resource id.
            this.screenName = context.getString(screenName);
        }

        public String getScreenName() {
            return screenName;
        }

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_view_page;
        }
    }

    class PolicyTypeScreenEvent extends ScreenEvent {

        @SerializedName("Insurance Type")
        private final String policyType;

        public PolicyTypeScreenEvent(Context context, @StringRes int screenId, PolicyTypeAsset policyType) {
            super(context, screenId);
            // Policy types other than AUTO, HOME and LIFE fall back to the new-policy label.
            this.policyType = MixpanelUtil.getPolicyType(context, policyType);
        }
    }
}
