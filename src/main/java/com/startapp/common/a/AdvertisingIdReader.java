/*
 * Hands out one shared reader whose read call fetches the Android ID from the secure settings of
 * the given context's content resolver and wraps it in a value holder. Nothing is cached, so each
 * call queries the settings again.
 */
package com.startapp.common.a;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's identifier.
 */
public final class AdvertisingIdReader {

    private static AdvertisingIdReader instance = new AdvertisingIdReader();

    private AdvertisingIdReader() {
    }

    public static AdvertisingIdReader getInstance() {
        return instance;
    }

    public AdvertisingId read(Context context) {
        return new AdvertisingId(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    /**
     * The identifier that was read.
     */
    public static final class AdvertisingId {

        private final String id;

        /**
         * Package-private, so holders come only from the reader.
         */
        AdvertisingId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
