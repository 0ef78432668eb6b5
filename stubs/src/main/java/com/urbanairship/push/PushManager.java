/*
 * Stand-in for Urban Airship's SDK (com.urbanairship.push), written for this project: the SDK is
 * not served here and its push service can't be had. The channel id is made on this device at the
 * first take-off and kept; each take-off tells the app's receivers (created the first time,
 * updated after).
 */
package com.urbanairship.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.urbanairship.AirshipReceiver;

import java.util.UUID;

public class PushManager {

    private static final String PREFERENCES = "com.urbanairship.push";
    private static final String CHANNEL_ID = "channel_id";
    private static final String USER_NOTIFICATIONS_ENABLED = "user_notifications_enabled";

    private final Context context;
    private final SharedPreferences preferences;

    public PushManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(USER_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(USER_NOTIFICATIONS_ENABLED, false);
    }

    public String getChannelId() {
        return preferences.getString(CHANNEL_ID, null);
    }

    public void registerChannel() {
        boolean created = getChannelId() == null;
        if (created) {
            preferences.edit().putString(CHANNEL_ID, UUID.randomUUID().toString()).apply();
        }
        Intent intent = new Intent(AirshipReceiver.ACTION_CHANNEL_UPDATED)
                .setPackage(context.getPackageName())
                .putExtra(AirshipReceiver.EXTRA_CHANNEL_ID, getChannelId())
                .putExtra(AirshipReceiver.EXTRA_CHANNEL_CREATED, created);
        context.sendBroadcast(intent);
    }
}
