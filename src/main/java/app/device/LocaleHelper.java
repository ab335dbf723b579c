/*
 * Returns the primary locale of a Configuration: on Android N (API 24) and later it takes the
 * first entry of the locale list, and on older releases it reads the single locale field.
 */
package app.device;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

public final class LocaleHelper {
    
    public static final Locale getLocale(@NotNull Configuration configuration) {
        InvokeDispatcher.obfuscate(852, null, new Object[]{configuration, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        Locale locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        return locale;
    }
}
