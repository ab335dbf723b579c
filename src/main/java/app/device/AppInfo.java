package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the user agent of the device's web view.
 */
public final class AppInfo {

    public static final AppInfo instance = new AppInfo();

    private static final long TIMEOUT_SECONDS = 10;

    private AppInfo() {
    }

    /**
     * A web view is made on the main thread, so this must be called from another thread, which
     * waits for the answer. Gives an empty string when none comes in time.
     */
    public final String getUserAgent(Context context) {
        SynchronousQueue<String> queue = new SynchronousQueue<>();
        // Posted to the main looper, because a web view may only be made on the main thread.
        new Handler(Looper.getMainLooper()).post(new UserAgentFetcher(context, queue));
        String userAgent = null;
        try {
            userAgent = queue.poll(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller; the answer is then empty.
            Thread.currentThread().interrupt();
        }
        return userAgent != null ? userAgent : "";
    }
}
