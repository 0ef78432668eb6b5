/*
 * Three-way outcome of a permission request, derived from one RxPermissions Permission result.
 */
package br.com.fendelin.shared.data.repository.permission;

import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions2.Permission;

public enum PermissionResponse {
    GRANTED,
    DENIED,
    DENIED_PERMANENTLY;

    public static PermissionResponse from(@NonNull Permission permission) {
        // Granted wins; otherwise a rationale flag of true gives DENIED, and false gives
        // DENIED_PERMANENTLY.
        return permission.granted
                ? PermissionResponse.GRANTED
                : (permission.shouldShowRequestPermissionRationale)
                    ? PermissionResponse.DENIED
                    : PermissionResponse.DENIED_PERMANENTLY;
    }
}
