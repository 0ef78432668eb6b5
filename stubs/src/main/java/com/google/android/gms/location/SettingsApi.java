/*
 * Stand-in for Google Play services location (play-services-location 15.0.1), written for this
 * project: these machines have no Play services. Fixes and the settings check come from Android's
 * own LocationManager. The served artifact is left out of the app (app/pom.xml).
 * The check answers SUCCESS when the providers the requests need are on; otherwise
 * SETTINGS_CHANGE_UNAVAILABLE: there is no Play services dialog here to turn them on.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        int code = CommonStatusCodes.SUCCESS;
        for (LocationRequest each : request.requests) {
            if (!manager.isProviderEnabled(each.provider())) {
                code = LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
            }
        }
        return new Answered<>(new LocationSettingsResult(new Status(code)));
    }
}
