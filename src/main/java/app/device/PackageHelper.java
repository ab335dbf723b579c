/*
 * Reports whether a context holds a permission. Both arguments go to InvokeDispatcher, each paired
 * with a string, before the answer is delegated to Permissions.isGranted.
 */
package app.device;

import android.content.Context;

import com.startapp.common.a.Permissions;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

public final class PackageHelper {
    
    /**
     * Returns the result of Permissions.isGranted for the given context and permission without
     * changing it.
     */
    public static final boolean isPermissionGranted(@NotNull Context context, @NotNull String permission) {
        // The two dispatcher calls run in argument order, before the permission lookup.
        InvokeDispatcher.obfuscate(873, null, new Object[]{context, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        InvokeDispatcher.obfuscate(874, null, new Object[]{permission, StringDecryptor.decryptString("22002c58f3ba9d2a817e23aa7f531acf")});
        return Permissions.isGranted(context, permission);
    }
}
