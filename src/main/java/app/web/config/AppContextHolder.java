package app.web.config;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for the parts of the library that are not handed one.
 */
public class AppContextHolder {

    @SuppressLint("StaticFieldLeak") // Holds application-level context only.
    private static AppContextHolder instance = new AppContextHolder();

    private Context context;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        // Only the application context is kept, so a passed activity is not held; a null context
        // throws.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        // Null until setContext has been called.
        return context;
    }
}
