package com.startapp.common.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks.
 */
public final class c {

    private c() {
    }

    /**
     * True when the app holds the named permission.
     */
    public static boolean m0cc175b9(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
