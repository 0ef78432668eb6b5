/*
 * Stand-in for Google Play services' InstanceID (com.google.android.gms.iid), written for this
 * project: the library is not served here and the instance-id service can't be had. Tokens are
 * made on this device, one per app instance, sender and scope, and kept until the app's data goes.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final String PREFERENCES = "com.google.android.gms.iid.InstanceID";
    private static final String ID = "id";

    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getId() {
        String id = preferences.getString(ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
            preferences.edit().putString(ID, id).apply();
        }
        return id;
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
            throw new IOException("INVALID_PARAMETERS");
        }
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
