/*
 * Sends messages to the Android error log under a fixed tag, and only when an exception is
 * attached.
 */
package app.metrics;

import android.util.Log;

import runtime.strings.StringDecryptor;

public final class ErrorLogger {

    public static void log(String string) {
    }

    public static void log(String string, Exception exception) {
        if (exception != null) {
            Log.e(StringDecryptor.decryptString("137d5a540e04b3489402c34f30657160"), string, exception);
        }
    }

}
