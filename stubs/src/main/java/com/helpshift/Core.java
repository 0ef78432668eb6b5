/*
 * Stand-in for Helpshift's com.helpshift.Core (the served SDK 4.9.1 keeps every other class).
 * Helpshift's service can't be had here and the served SDK needs it from install on. This one
 * checks the install keys as the SDK does, contacts no server and keeps what the app hands it:
 * the user's identity, the device token and the pushes.
 */
package com.helpshift;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.helpshift.exceptions.InstallException;
import com.helpshift.util.SchemaUtil;

import java.util.ArrayList;
import java.util.List;

public final class Core {

    /** The SDK's provider of its parts (All); kept, not called. */
    public interface ApiProvider {
    }

    private static ApiProvider provider;
    private static boolean installed;
    private static String language;
    private static String name;
    private static String email;
    private static String userId;
    private static String deviceToken;
    private static final List<Intent> pushes = new ArrayList<>();

    private Core() {
    }

    public static void init(ApiProvider apiProvider) {
        provider = apiProvider;
    }

    /** Throws, as the SDK does, unless the keys have the form the service gives them. */
    public static void install(Application application, String apiKey, String domain, String appId,
                               InstallConfig config) throws InstallException {
        SchemaUtil.validateInstallCredentials(apiKey == null ? null : apiKey.trim(),
                domain == null ? null : domain.trim(), appId == null ? null : appId.trim());
        installed = true;
    }

    public static void setSDKLanguage(String sdkLanguage) {
        language = sdkLanguage;
    }

    public static void setNameAndEmail(String userName, String userEmail) {
        name = userName;
        email = userEmail;
    }

    public static boolean login(String identifier, String userName, String userEmail) {
        userId = identifier;
        setNameAndEmail(userName, userEmail);
        return true;
    }

    public static boolean logout() {
        userId = null;
        setNameAndEmail(null, null);
        return true;
    }

    public static void registerDeviceToken(Context context, String token) {
        deviceToken = token;
    }

    public static void handlePush(Context context, Intent intent) {
        pushes.add(intent);
    }

    public static boolean isInstalled() {
        return installed;
    }

    /** The user who logged in last, or null after logout: id, name, e-mail. */
    public static String[] user() {
        return userId == null ? null : new String[] {userId, name, email};
    }

    public static String deviceToken() {
        return deviceToken;
    }

    public static List<Intent> pushes() {
        return pushes;
    }
}
