/*
 * Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), written for this project because
 * the library is not served here: the answer for one permission.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{" + name + ", granted=" + granted
                + ", rationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
