package com.startapp.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Reads the device's mobile signal level, from the context that c keeps.
 */
public final class c_2 {

    @SuppressLint("StaticFieldLeak") // Holds application-level context only.
    private static c_2 instance;

    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context of the given one.
     */
    public static void c(Context context) {
        instance = new c_2(context.getApplicationContext());
    }

    /**
     * Null until c has been called.
     */
    public static c_2 a() {
        return instance;
    }

    /**
     * The signal level from 0 to 4, as text; empty where the device tells none.
     */
    public String b() {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SignalStrength strength = telephonyManager != null && Build.VERSION.SDK_INT >= 28
                ? telephonyManager.getSignalStrength() : null;
        return strength != null ? String.valueOf(strength.getLevel()) : "";
    }
}
