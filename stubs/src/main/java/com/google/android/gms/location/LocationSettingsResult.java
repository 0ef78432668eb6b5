/*
 * Stand-in for Google Play services location (play-services-location 15.0.1), written for this
 * project: these machines have no Play services. Fixes and the settings check come from Android's
 * own LocationManager. The served artifact is left out of the app (app/pom.xml).
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
