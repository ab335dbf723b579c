package com.startapp.common.a;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's identifier.
 */
public final class b {

    private static b instance = new b();

    private b() {
    }

    public static b a() {
        return instance;
    }

    public c a(Context context) {
        return new c(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    /**
     * The identifier that was read.
     */
    public static final class c {

        private final String id;

        c(String id) {
            this.id = id;
        }

        public String a() {
            return id;
        }
    }
}
