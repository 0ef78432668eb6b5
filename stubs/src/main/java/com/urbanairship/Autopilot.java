/*
 * Stand-in for Urban Airship's SDK (com.urbanairship), written for this project: the SDK is not
 * served here and its push service can't be had. automaticTakeOff runs the autopilot that the
 * app's manifest names in the meta-data "com.urbanairship.autopilot": its options, take-off, then
 * onAirshipReady.
 */
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public abstract class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    public static synchronized void automaticTakeOff(Context context) {
        if (UAirship.isFlying()) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData == null ? null : metaData.getString(AUTOPILOT_MANIFEST_KEY);
            if (className == null) {
                return;
            }
            Autopilot autopilot = (Autopilot) Class.forName(className).newInstance();
            AirshipConfigOptions options = autopilot.createAirshipConfigOptions(context);
            autopilot.onAirshipReady(UAirship.takeOff(context, options));
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            Log.e("UAirship", "autopilot failed", e);
        }
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
