/*
 * Reports device facts as strings: the SDK level as decimal text, the manufacturer and model
 * joined by a separator string from StringDecryptor, and a fixed platform string. getInfoJson
 * fills one new JSONObject through three InvokeDispatcher calls, each passing the object, a key
 * from StringDecryptor and the result of a separate argument-free dispatcher call.
 */
package app.metrics;

import android.os.Build;

import org.json.JSONObject;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

public final class DeviceInfo {

    public static String getSdkVersion() {
        // For example, SDK_INT 28 gives "28".
        return Integer.toString(android.os.Build.VERSION.SDK_INT);
    }

    public static String getDeviceName() {
        return android.os.Build.MANUFACTURER + StringDecryptor.decryptString("d92338ee6edde5cf96d6d10b0b59b386") + android.os.Build.MODEL;
    }

    public static String getPlatform() {
        return StringDecryptor.decryptString("651fcae28335829fa2506ebf435e4954");
    }

    public static JSONObject getInfoJson() {
        JSONObject info = new JSONObject();
        // The three calls run in order on the same object, and the filled object is returned.
        InvokeDispatcher.obfuscate(263, null, new Object[]{info, StringDecryptor.decryptString("cb4c1f540c293f6405cc2840b35317e3"), InvokeDispatcher.obfuscate(262, null, null)});
        InvokeDispatcher.obfuscate(265, null, new Object[]{info, StringDecryptor.decryptString("c7104bd1860d10045fba4a19ba13be88"), InvokeDispatcher.obfuscate(264, null, null)});
        InvokeDispatcher.obfuscate(267, null, new Object[]{info, StringDecryptor.decryptString("9d958d5ad7bf603a7f8944c379b79cb9"), InvokeDispatcher.obfuscate(266, null, null)});
        return info;
    }

}
