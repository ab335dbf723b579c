/*
 * Fetches the telephony and window system services from a context and returns them typed, passing
 * the context with a string to InvokeDispatcher before each lookup.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import kotlin.TypeCastException;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

public final class ServiceHelper {
    
    @NotNull
    public static final TelephonyManager getTelephonyManager(@NotNull Context context) {
        InvokeDispatcher.obfuscate(853, null, new Object[]{context, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        // A null from getSystemService throws TypeCastException, so callers never receive null; a
        // service of another type fails the cast with ClassCastException.
        Object systemService = context.getSystemService(StringDecryptor.decryptString("246588b10341672bca892de0633e9de8"));

        if(systemService == null) {
            throw new TypeCastException(StringDecryptor.decryptString("ae8eb7ecaf302b21827007a2bb204f02d4df29c36f25e34a7677069f535c6d2d24286bfc684ea3de8bc0cb509eb4f71d0fb1521b889de71cee41ba9ed49f380a77f41a5ac57a9605cd6e48dba1976361"));
        } else {
            return (TelephonyManager)systemService;
        }
    }

    @NotNull
    public static final WindowManager getWindowManager(@NotNull Context context) {
        InvokeDispatcher.obfuscate(854, null, new Object[]{context, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        // Follows the same null-then-cast rule as getTelephonyManager, so a missing window service
        // surfaces as TypeCastException rather than a null return.
        Object systemService = context.getSystemService(StringDecryptor.decryptString("ab6cd90952744db628f1bb1dfedd3dd2"));

        if(systemService == null) {
            throw new TypeCastException(StringDecryptor.decryptString("ae8eb7ecaf302b21827007a2bb204f02d4df29c36f25e34a7677069f535c6d2d97271ce864cdde05b20a63fd2a3e86f7a48c323b4ef5a01452808fbcdbc8adb6"));
        } else {
            return (WindowManager)systemService;
        }
    }
}
