/*
 * Turns the int codes in AnalyticsEvent and the PolicyTypeAsset values into localized strings from
 * the Context's resources. Event constructors call these helpers so that the JSON sent to Mixpanel
 * holds readable labels.
 */
package br.com.fendelin.domain.analytics.event;

import android.content.Context;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;

import java.security.InvalidParameterException;

public class MixpanelUtil {

    public static String getLocation(Context context, int location) {
        // Only codes 0 to 2 are mapped. Any other value throws InvalidParameterException, which is
        // an unchecked IllegalArgumentException subclass, so callers are not forced to catch it.
        switch (location) {
            case AnalyticsEvent.LOCATION_PARAM_MENU:
                return context.getString(R.string.mix_panel_location_menu);
            case AnalyticsEvent.LOCATION_PARAM_CAROUSEL:
                return context.getString(R.string.mix_panel_location_carousel);
            case AnalyticsEvent.LOCATION_PARAM_SWIPE:
                return context.getString(R.string.mix_panel_location_swipe);
            default:
                throw new InvalidParameterException("Location parameter is not invalid");
        }
    }

    public static String getPolicyType(Context context, PolicyTypeAsset policyType) {
        String policyTypeName;

        // A null policyType throws NullPointerException when the switch runs. Unlike the other two
        // helpers, an unmatched constant does not throw: it takes the default branch and gets the
        // new-policy label.
        switch (policyType) {
            case AUTO:
                policyTypeName = context.getString(R.string.mix_panel_policy_type_auto);
                break;
            case HOME:
                policyTypeName = context.getString(R.string.mix_panel_policy_type_home);
                break;
            case LIFE:
                policyTypeName = context.getString(R.string.mix_panel_policy_type_life);
                break;
            default:
                policyTypeName = context.getString(R.string.mix_panel_policy_type_new_policy);
        }

        return policyTypeName;
    }

    public static String getError(Context context, int error) {
        // Only codes 3 and 4 are mapped; any other value throws.
        switch (error) {
            case AnalyticsEvent.ERROR_PARAM_INTERNET:
                return context.getString(R.string.mix_panel_error_internet);
            case AnalyticsEvent.ERROR_PARAM_INVALID_LOGIN_CREDENTIALS:
                return context.getString(R.string.mix_panel_error_invalid_login_credentials);
            default:
                throw new InvalidParameterException("Error parameter is not invalid");
        }
    }
}
