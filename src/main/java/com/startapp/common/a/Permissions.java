package com.startapp.common.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks.
 */
public final class Permissions {

    private Permissions() {
    }

    /**
     * True when the app holds the named permission.
     */
    public static boolean isGranted(Context context, String permission) {
        // Outside an IPC this checks the app itself; during one, the calling process counts too.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
