/*
 * Builds Android Uris by appending query parameters to a parsed URL. getUriFromCampaign gets its
 * parameters from getUrlParams, which sets fixed source and medium values, the given campaign and
 * the device ad id read from DeviceRepository. The ad id is left out when it equals the
 * "INVALID_AD_ID" sentinel.
 */
package br.com.fendelin.util;

import android.net.Uri;
import android.support.annotation.NonNull;

import br.com.fendelin.data.repository.device.DeviceRepository;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Define the data to be passed in the buttons url with utm fields.
 */
public class UrlInfo {


    /**
     * UTM keys and values
     */
    public interface UTM_VALUES {
        /**
         * Source and medium always take the value paired with them here; the campaign value is
         * whatever string is passed to getUrlParams, so the campaign constants below are choices,
         * not defaults.
         */
        String UTM_SOURCE = "utm_source";
        String UTM_SOURCE_APP = "app";

        String UTM_MEDIUM = "utm_medium";
        String UTM_MEDIUM_FENDELIN = "app_fendelin";

        String UTM_CAMPAIGN = "utm_campaign";

        String UTM_CAMPAIGN_INTERNAL = "internal";
        String UTM_CAMPAIGN_INTERNAL_AUTO = "internal_auto";
        String UTM_CAMPAIGN_INTERNAL_HOME = "internal_home";
        String UTM_CAMPAIGN_INTERNAL_LIFE = "internal_life";

        String UTM_CAMPAIGN_ONBOARDING_AUTO = "onboarding_auto";
        String UTM_CAMPAIGN_ONBOARDING_HOME = "onboarding_home";
        String UTM_CAMPAIGN_ONBOARDING_LIFE = "onboarding_life";
    }

    /*
     * keys for user params
     */
    public interface USER_VALUES {
        /**
         * Query key under which getUrlParams adds the device ad id.
         */
        String DEVICE = "device";
    }

    private final DeviceRepository deviceRepository;

    public UrlInfo(@NonNull final DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    /**
     * Entries are added in the map's iteration order, which for ImmutableMap is insertion order;
     * appendQueryParameter encodes each pair and adds to any query already in url rather than
     * replacing keys.
     */
    public Uri getUriFromParams(@NonNull String url, @NonNull ImmutableMap<String, String> urlParams) {
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> urlParamsEntry : urlParams.entrySet()) {
            builder.appendQueryParameter(urlParamsEntry.getKey(), urlParamsEntry.getValue());
        }

        return builder.build();
    }

    /**
     * For example, campaign "internal" yields
     * utm_source=app&utm_medium=app_fendelin&utm_campaign=internal, then device=<ad id> if one is
     * valid.
     */
    public Uri getUriFromCampaign(@NonNull String url, @NonNull String campaign) {
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        final ImmutableMap<String, String> urlParams = getUrlParams(campaign);
        for (Map.Entry<String, String> urlParamsEntry : urlParams.entrySet()) {
            builder.appendQueryParameter(urlParamsEntry.getKey(), urlParamsEntry.getValue());
        }

        return builder.build();
    }

    public ImmutableMap<String, String> getUrlParams(@NonNull String campaign) {
        // The ad id is read from the repository on every call and is not cached here.
        final String adId = deviceRepository.getDeviceAdId();

        final ImmutableMap.Builder<String, String> map = ImmutableMap.<String, String>builder()
                .put(UTM_VALUES.UTM_SOURCE, UTM_VALUES.UTM_SOURCE_APP)
                .put(UTM_VALUES.UTM_MEDIUM, UTM_VALUES.UTM_MEDIUM_FENDELIN)
                .put(UTM_VALUES.UTM_CAMPAIGN, campaign);
        // Comparing from the literal means equals is never called on adId itself; only this exact
        // sentinel drops the device entry.
        if(!"INVALID_AD_ID".equals(adId)) {
            map.put(USER_VALUES.DEVICE, adId);
        }

        return map.build();
    }
}
