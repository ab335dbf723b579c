package app.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs a job that waits for the main thread, as the user agent is read, on a thread of its own.
 */
public final class OffMainThread {

    public static <T> T call(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        Thread thread = new Thread(task);
        thread.start();
        // Once the job waits for its answer, the main looper runs what it posted.
        while (thread.isAlive() && thread.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return task.get(20, TimeUnit.SECONDS);
    }
}
