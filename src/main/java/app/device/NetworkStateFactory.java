/*
 * Static entry points that fetch the system ConnectivityManager from a context and build a fresh
 * NetworkState snapshot. Each passes its context with a string to InvokeDispatcher first.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.TypeCastException;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

public final class NetworkStateFactory {
    
    @NotNull
    public static final ConnectivityManager getConnectivityManager(@NotNull Context context) {
        InvokeDispatcher.obfuscate(855, null, new Object[]{context, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        // getSystemService returns null for an unknown or unavailable service. That case throws
        // TypeCastException before the cast, and a service of another type fails the cast instead.
        Object systemService = context.getSystemService(StringDecryptor.decryptString("90b7918875a0262300782c5e7b5fb679"));

        if(systemService == null) {
            throw new TypeCastException(StringDecryptor.decryptString("ae8eb7ecaf302b21827007a2bb204f02d4df29c36f25e34a7677069f535c6d2d87028b3dae12528031304221dcb829796a1262f65377643bdd57c013ce737e4a09f9f3b028d34a4e8194c8e0ca7cf9bc"));
        } else {
            return (ConnectivityManager)systemService;
        }
    }

    @NotNull
    public static final NetworkState create(@NotNull Context context) {
        InvokeDispatcher.obfuscate(856, null, new Object[]{context, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        // Nothing is cached, so each call reads the network state anew.
        return new NetworkState(context);
    }
}
