/*
 * Starts external screens from activities and fragments: the app's system settings page, a web
 * page in a Chrome Custom Tab, the phone dialer, and an in-app screen chosen through a Screen
 * target. getInstance returns one eagerly created instance that keeps no state. The website
 * helpers first build the tab intent. They then ask the PackageManager whether a browser with a
 * Custom Tabs service handles the URI, and that answer decides whether a result is requested.
 */
package br.com.fendelin.shared.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.List;

import br.com.fendelin.shared.deeplink.Screen;

public class Navigation {
    private static Navigation instance = new Navigation();

    public static Navigation getInstance() {
        return instance;
    }

    public void openAppSettings(Activity activity) {
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);

        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        // NEW_TASK opens the settings page in its own task rather than on this activity's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }

    /**
     * requestCode is used only when a Custom Tabs service was found; otherwise the intent starts
     * without a result, so onActivityResult is not called for it.
     */
    public void openWebsite(Activity activity, int requestCode, Uri uri, int toolbarColor) {
        CustomTabsIntent customTabsIntent = buildCustomTabsIntent(activity, toolbarColor, uri);

        if (hasCustomTabsService(activity, uri.toString())) {
            activity.startActivityForResult(customTabsIntent.intent, requestCode, customTabsIntent.startAnimationBundle);
        } else {
            activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        }
    }

    /**
     * Same decision as the Activity version, but the context comes from fragment.getContext() and
     * any result goes back to the fragment.
     */
    public void openWebsite(Fragment fragment, int requestCode, Uri uri, int toolbarColor) {
        CustomTabsIntent customTabsIntent = buildCustomTabsIntent(fragment.getContext(), toolbarColor, uri);

        if (hasCustomTabsService(fragment.getContext(), uri.toString())) {
            fragment.startActivityForResult(customTabsIntent.intent, requestCode, customTabsIntent.startAnimationBundle);
        } else {
            fragment.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        }
    }

    @NonNull
    private static CustomTabsIntent buildCustomTabsIntent(@NonNull Context context, int toolbarColor, Uri uri) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setToolbarColor(ContextCompat.getColor(context, toolbarColor));
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setData(uri);

        return customTabsIntent;
    }

    /**
     * Lists the activities that can view the URI and returns true at the first one whose package
     * also resolves the Custom Tabs service action; an empty list or no match gives false.
     */
    private static boolean hasCustomTabsService(Context context, String uri) {
        Intent serviceIntent;
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
                0
        );

        for (ResolveInfo resolveInfo : resolveInfos) {
            serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);

            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return true;
            }
        }

        return false;
    }

    public void callPhoneNumber(@NonNull Context context, @NonNull String phoneNumber) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // Without the CALL_PHONE permission, ACTION_DIAL only puts the number into the dialer
        // instead of placing the call.
        String action = granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL;

        Intent callIntent = new Intent(action);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets the call start even when context is not an Activity.
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(callIntent);
    }

    /**
     * A bundle is always attached, but deeplink_uri is put in it only when deeplinkUri is
     * non-null; otherwise the target screen gets an empty bundle.
     */
    public Intent createIntentFor(Activity activity, Screen screen, String deeplinkUri) {
        Intent intent = new Intent(activity, screen.getScreenClass());

        Bundle bundle = new Bundle();
        if (deeplinkUri != null) {
            bundle.putString("deeplink_uri", deeplinkUri);
        }

        intent.putExtras(bundle);

        return intent;
    }
}
