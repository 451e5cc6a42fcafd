package com.tbruyelle.rxpermissions;

/**
 * Stand-in for RxPermissions' Permission: the answer for one permission.
 */
public class Permission {
    /**
     * Unlike the library's Permission, this stub has no name field.
     */
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
