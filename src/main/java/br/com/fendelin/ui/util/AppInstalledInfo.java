/*
 * Reports whether two fixed messaging app packages are present and enabled on the device, using
 * the held context's PackageManager.
 */
package br.com.fendelin.ui.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

public class AppInstalledInfo {

    public static final String PACKAGE_MESSENGER = "com.facebook.orca";
    public static final String PACKAGE_WHATSAPP = "com.whatsapp";
    private final Context context;

    public AppInstalledInfo(Context context) {
        this.context = context;
    }

    /**
     * Returns the package's applicationInfo.enabled flag. Any Throwable, including
     * NameNotFoundException for a package that is not installed, is sent to Crashlytics and gives
     * false. So a missing app and a disabled app both return false, and a missing app also logs an
     * exception.
     */
    private static boolean isPackageEnabled(@NonNull Context context, @NonNull String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean appEnabled = false;

        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appEnabled = info.applicationInfo.enabled;
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }

        return appEnabled;
    }

    public boolean isMessengerInstalled() {
        return isPackageEnabled(context, PACKAGE_MESSENGER);
    }

    public boolean isWhatsAppInstalled() {
        return isPackageEnabled(context, PACKAGE_WHATSAPP);
    }

}
