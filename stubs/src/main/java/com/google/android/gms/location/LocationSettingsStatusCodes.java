/*
 * Stand-in for Google Play services location (play-services-location 15.0.1), written for this
 * project: these machines have no Play services. Fixes and the settings check come from Android's
 * own LocationManager. The served artifact is left out of the app (app/pom.xml).
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /** The settings are not met and can't be changed from the app (no resolution). */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
