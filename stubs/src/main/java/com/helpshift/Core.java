/*
 * Stand-in for Helpshift's com.helpshift.Core (the served SDK 4.9.1 keeps every other class).
 * Helpshift's service can't be had here and the served SDK needs it from install on. This one
 * checks the install keys as the SDK does and contacts no server: the user's identity, the device
 * token and the pushes that the app hands it go nowhere.
 */
package com.helpshift;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.helpshift.exceptions.InstallException;
import com.helpshift.util.SchemaUtil;

public final class Core {

    /** The SDK's provider of its parts (All); not called. */
    public interface ApiProvider {
    }

    private Core() {
    }

    public static void init(ApiProvider apiProvider) {
    }

    /** Throws, as the SDK does, unless the keys have the form the service gives them. */
    public static void install(Application application, String apiKey, String domain, String appId,
                               InstallConfig config) throws InstallException {
        SchemaUtil.validateInstallCredentials(apiKey == null ? null : apiKey.trim(),
                domain == null ? null : domain.trim(), appId == null ? null : appId.trim());
    }

    public static void setSDKLanguage(String sdkLanguage) {
    }

    public static void setNameAndEmail(String userName, String userEmail) {
    }

    public static boolean login(String identifier, String userName, String userEmail) {
        return true;
    }

    public static boolean logout() {
        return true;
    }

    public static void registerDeviceToken(Context context, String token) {
    }

    public static void handlePush(Context context, Intent intent) {
    }
}
