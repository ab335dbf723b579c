package com.startapp.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Reads the device's mobile signal level, from the context that init keeps.
 */
public final class SignalLevelReader {

    @SuppressLint("StaticFieldLeak") // Holds application-level context only.
    private static SignalLevelReader instance;

    private final Context context;

    private SignalLevelReader(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context of the given one.
     */
    public static void init(Context context) {
        // Only the application context is kept, so no activity is held by this static field.
        instance = new SignalLevelReader(context.getApplicationContext());
    }

    /**
     * Null until init has been called.
     */
    public static SignalLevelReader getInstance() {
        return instance;
    }

    /**
     * The signal level from 0 to 4, as text; empty where the device tells none.
     */
    public String getSignalLevel() {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSignalStrength exists only from API 28 (P); older devices and a missing service give
        // empty.
        SignalStrength strength = telephonyManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? telephonyManager.getSignalStrength() : null;
        // getLevel gives 0 to 4, so the text is one digit, e.g. "3".
        return strength != null ? String.valueOf(strength.getLevel()) : "";
    }
}
