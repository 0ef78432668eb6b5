package br.com.fendelin.shared.data.repository.permission;

import android.support.annotation.NonNull;

import io.reactivex.Single;

/**
 * <p>The main purpose of this class is to handle Android permission request and its response so
 * Activities don't have to do so.</p>
 */
public interface PermissionRepository {

    /**
     * <p>Requests the permissions in the provided array to the Android permission system and maps
     * the result to a <code>PermissionResponse</code>.</p>
     * @param permissions An array of permission from <code>android.Manifest.permissions.*</code>
     */
    Single<PermissionResponse> requestEachPermission(@NonNull String[] permissions);

    /**
     * <p>Requests each permission in the provided array to the Android permission system. It returns
     * a <code>PermissionResponse.GRANTED</code> if all permissions have been granted.</p>
     * @param permissions An array of permission from <code>android.Manifest.permissions.*</code>
     */
    Single<PermissionResponse> requestAllPermissions(@NonNull String[] permissions);

    /**
     * <p>Checks to see if all permissions in the array provided are granted.</p>
     * @return <code>Single</code> which emits a boolean value. It will emit <b>true</b>
     * if <b>ALL</b> permissions are granted and <b>false</b> otherwise.
     * @param permissions An array of permission from <code>android.Manifest.permissions.*</code>
     */
    Single<Boolean> checkAllPermissionsGranted(@NonNull String[] permissions);

}
