/*
 * Event objects that MixpanelTracker sends to Mixpanel. Each nested class returns the string
 * resource naming its event from getMixpanelKey, and Gson writes its fields, under their
 * SerializedName names, as the event's properties. The int constants are codes that MixpanelUtil
 * turns into localized labels, so those labels are fixed when an event is built.
 */
package br.com.fendelin.domain.analytics.event;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import br.com.fendelin.R;
import br.com.fendelin.domain.analytics.interfaces.MixpanelEvent;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyVO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public interface AnalyticsEvent extends Serializable {

    /**
     * Location codes accepted by MixpanelUtil.getLocation. Any other value makes it throw.
     */
    int LOCATION_PARAM_MENU = 0;
    int LOCATION_PARAM_CAROUSEL = 1;
    int LOCATION_PARAM_SWIPE = 2;

    /**
     * Error codes for MixpanelUtil.getError. They start at 3, so no error code equals a location
     * code.
     */
    int ERROR_PARAM_INTERNET = 3;
    int ERROR_PARAM_INVALID_LOGIN_CREDENTIALS = 4;

    class ForgotPassword implements AnalyticsEvent, MixpanelEvent {

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_forgot_password;
        }
    }

    class OpenClaimStatusContent implements AnalyticsEvent, MixpanelEvent {

        /**
         * Read only when Gson serializes the event. For example, new OpenClaimStatusContent(3)
         * becomes the property {"Count":3}.
         */
        @SerializedName("Count")
        private final int count;

        public OpenClaimStatusContent(int count) {
            this.count = count;
        }

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_open_claim_status;
        }
    }

    class CloseClaimStatusContent implements AnalyticsEvent, MixpanelEvent {

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_close_claim_status;
        }
    }

    class OpenClaimStatusDetail implements AnalyticsEvent, MixpanelEvent {

        @SerializedName("Status")
        private final String status;

        @SerializedName("Service")
        private final String service;

        @SerializedName("Position")
        private final int position;

        public OpenClaimStatusDetail(String status, String service, int position) {
            this.status = status;
            this.service = service;
            this.position = position;
        }

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_claim_status_detail;
        }
    }

    class PolicyView implements AnalyticsEvent, MixpanelEvent {

        @SerializedName("Location")
        private final String location;

        @SerializedName("Insurance Type")
        private final String policyType;

        /**
         * Labels are resolved here in the constructor. An unknown location code therefore throws
         * InvalidParameterException when the event is built, before it is ever posted.
         */
        public PolicyView(Context context, PolicyTypeAsset policyType, int location) {
            this.location = MixpanelUtil.getLocation(context, location);
            this.policyType = MixpanelUtil.getPolicyType(context, policyType);
        }

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_policy_view;
        }
    }

    class ClickSupport implements AnalyticsEvent, MixpanelEvent {

        @SerializedName("Platform")
        private final String platform;

        @SerializedName("Sub-Platform")
        private final String subPlatform;

        @SerializedName("Insurances")
        private final String[] insurances;

        public ClickSupport(@NonNull List<PolicyVO> policies) {
            // These are constants sent with every support click, next to the insurance list.
            this.platform = "App";
            this.subPlatform = "Android";

            insurances = buildInsuranceNames(policies);
        }

        // Sorted, distinct policy type names with the first letter capitalized
        private static String[] buildInsuranceNames(@Nullable List<PolicyVO> policies) {
            String[] value;

            // Null or empty input gives an empty array rather than null, so "Insurances" is
            // serialized as [].
            if (policies == null || policies.isEmpty()) {
                value = new String[0];
            } else {
                // TreeSet sorts the names in natural String order and drops duplicates. Duplicates
                // are checked after capitalizing, so "home", "auto" and "Home" give ["Auto",
                // "Home"].
                SortedSet<String> insuranceNames = new TreeSet<>();

                for (PolicyVO policy : policies) {
                    final String name = policy.getPolicyType().getName();

                    // Every policy type name must be non-empty for substring(0, 1). toUpperCase
                    // uses the device's default locale.
                    insuranceNames.add(name.substring(0, 1).toUpperCase() + name.substring(1));
                }

                value = insuranceNames.toArray(new String[insuranceNames.size()]);
            }

            return value;
        }

        @Override
        public
        @StringRes
        int getMixpanelKey() {
            return R.string.mix_panel_click_support;
        }
    }
}
