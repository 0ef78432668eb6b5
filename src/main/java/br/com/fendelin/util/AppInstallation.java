/*
 * Tracks whether the app has been opened before, using a single boolean flag in the given
 * SharedPreferences. The flag stays false until install is called, and no code here ever clears
 * it.
 */
package br.com.fendelin.util;

import android.content.SharedPreferences;

public class AppInstallation {

    public static final String APP_INSTALLATION_PREFERENCES = "FENDELIN_INSTALLATION_PREFERENCES";
    private SharedPreferences preferences;

    public AppInstallation(SharedPreferences preferences) {

        this.preferences = preferences;
    }

    /**
     * Writes only when the flag is not yet set; apply updates the in-memory value at once and
     * saves it to disk in the background.
     */
    public void install() {
        if (!isInstalled()) {
            preferences.edit()
                    .putBoolean("INSTALLED", true)
                    .apply();
        }
    }

    /**
     * Stays true until install is first called, then false for good, since the flag is never
     * cleared.
     */
    public boolean isFirstAppOpening() {
        return !isInstalled();
    }

    private boolean isInstalled() {
        return preferences.getBoolean("INSTALLED", false);
    }
}
