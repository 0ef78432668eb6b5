/*
 * Requests and checks permissions through RxPermissions, turning its per-permission results into
 * one PermissionResponse or a boolean wrapped in a Single.
 */
package br.com.fendelin.shared.data.repository.permission;

import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PermissionRepositoryImpl implements PermissionRepository {

    private final RxPermissions rxPermissions;

    public PermissionRepositoryImpl(RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
    }

    @Override
    public Single<PermissionResponse> requestEachPermission(@NonNull String[] permissions) {
        // requestEachCombined reports all permissions as one combined result;
        // Single.fromObservable takes that single emission, and PermissionResponse.from maps it.
        return Single.fromObservable(rxPermissions.requestEachCombined(permissions)
                .map(PermissionResponse::from));
    }

    @Override
    public Single<PermissionResponse> requestAllPermissions(@NonNull String[] permissions) {
        // Waits for every per-permission result before deciding; for an empty array the loop never
        // runs and GRANTED is returned.
        return rxPermissions.requestEach(permissions)
                .toList()
                .map(p -> {
                    for (Permission permission : p) {
                        // The first permission not granted decides the response.
                        if (!permission.granted) {
                            // A denial with no rationale to show counts as permanent.
                            if (!permission.shouldShowRequestPermissionRationale) {
                                return PermissionResponse.DENIED_PERMANENTLY;
                            }

                            return PermissionResponse.DENIED;
                        }
                    }

                    // If we get here, all permissions have been granted
                    return PermissionResponse.GRANTED;
                });
    }

    @Override
    public Single<Boolean> checkAllPermissionsGranted(@NonNull String[] permissions) {
        // Counts the granted permissions and compares that count with the array length: with three
        // permissions and two granted, 2 != 3 gives false, and an empty array gives true.
        return Observable.fromArray(permissions)
                .filter(rxPermissions::isGranted)
                .toList()
                .map(p -> p.size() == permissions.length);
    }

}
