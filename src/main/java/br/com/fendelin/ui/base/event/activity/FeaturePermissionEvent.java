/*
 * Maps a permission request code to the permission set a feature needs and holds the grant results
 * for it. getByRequestCode builds the event that ActivityEventBus.requestPermissions checks.
 * Results start as all granted, so an event returned without a system request reads as granted.
 * setGrantResults replaces them with the actual results.
 */
package br.com.fendelin.ui.base.event.activity;

import android.Manifest.permission;
import android.content.pm.PackageManager;

public abstract class FeaturePermissionEvent {

    public static final int MAKE_CALL_PERMISSION_REQUEST = 1;

    private final int requestCode;
    private final String[] permissions;
    private int[] grantResults;

    /**
     * Code 1 yields a MakeCallPermissionEvent; any other code falls through the empty default and
     * returns null.
     */
    public static FeaturePermissionEvent getByRequestCode(final int requestCode) {
        FeaturePermissionEvent instance = null;
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST:
                instance = new MakeCallPermissionEvent();
                break;
            default:
        }
        return instance;
    }

    public FeaturePermissionEvent(final int requestCode, final String[] permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        // Each slot is preset to PERMISSION_GRANTED, so the lengths match and both checks below
        // pass until real results arrive.
        this.grantResults = new int[permissions.length];

        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = PackageManager.PERMISSION_GRANTED;
        }
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public void setGrantResults(final int[] grantResults) {
        this.grantResults = grantResults;
    }

    public int[] getGrantResults() {
        return grantResults;
    }

    /**
     * True only when the results array matches the permissions in length and contains no
     * PERMISSION_DENIED. For example, [CALL_PHONE] with an empty results array gives false, and
     * with [GRANTED] gives true.
     */
    public boolean isAllGranted() {
        boolean accepted = false;
        if(permissions.length == grantResults.length) {
            accepted = true;

            for (final int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    accepted = false;
                    break;
                }
            }
        }
        return accepted;
    }

    /**
     * Looks for the named permission at the same index as a PERMISSION_GRANTED result; a length
     * mismatch or an absent name gives false.
     */
    public boolean isPermissionGranted(final String permission) {
        boolean accepted = false;
        if(permissions.length == grantResults.length) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    accepted = true;
                    break;
                }
            }
        }
        return accepted;
    }

    /**
     * Request code 1, asking for CALL_PHONE.
     */
    public static class MakeCallPermissionEvent extends FeaturePermissionEvent {

        public MakeCallPermissionEvent() {
            super(MAKE_CALL_PERMISSION_REQUEST, new String[]{permission.CALL_PHONE});
        }
    }
}
