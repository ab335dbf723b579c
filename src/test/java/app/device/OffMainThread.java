package app.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs a job that waits for the main thread, as the user agent is read, on a thread of its own.
 */
public final class OffMainThread {

    public static <T> T call(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        Thread thread = new Thread(task);
        thread.start();
        // Whenever the job waits for an answer, the main looper runs what it has posted.
        while (!task.isDone()) {
            // The looper is idled only while the job is in a timed wait, which is how it waits for
            // the main thread.
            if (thread.getState() == Thread.State.TIMED_WAITING) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A short sleep keeps the loop from spinning.
            Thread.sleep(1);
        }
        // An exception from the job comes back wrapped in an ExecutionException.
        return task.get();
    }
}
