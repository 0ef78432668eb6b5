/*
 * Stand-in for Google Play services location (play-services-location 15.0.1), written for this
 * project: these machines have no Play services. Fixes and the settings check come from Android's
 * own LocationManager. The served artifact is left out of the app (app/pom.xml).
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
