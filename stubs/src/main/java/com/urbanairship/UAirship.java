/*
 * Stand-in for Urban Airship's SDK (com.urbanairship), written for this project: the SDK is not
 * served here and its push service can't be had. The flying instance and its push manager.
 */
package com.urbanairship;

import android.content.Context;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship shared;

    private final AirshipConfigOptions options;
    private final PushManager pushManager;

    private UAirship(Context context, AirshipConfigOptions options) {
        this.options = options;
        this.pushManager = new PushManager(context.getApplicationContext());
    }

    public static synchronized UAirship takeOff(Context context, AirshipConfigOptions options) {
        if (shared == null) {
            shared = new UAirship(context, options);
            shared.pushManager.registerChannel();
        }
        return shared;
    }

    public static synchronized boolean isFlying() {
        return shared != null;
    }

    public static synchronized UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("takeOff must be called first");
        }
        return shared;
    }

    /** Lands the instance, so that a new application start takes off again. */
    public static synchronized void land() {
        shared = null;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return options;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
