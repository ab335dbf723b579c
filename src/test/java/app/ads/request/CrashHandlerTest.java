/*
 * Checks that CrashHandler hands an uncaught exception and its thread to the given formatter, and
 * that it throws IllegalStateException when the formatter gives null text.
 */
package app.ads.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsFormatted() throws Exception {
        List<String> formatted = new ArrayList<>();
        RuntimeException crash = new RuntimeException("crash");
        Thread thread = new Thread(() -> {
            throw crash;
        }, "worker");
        thread.setUncaughtExceptionHandler(new CrashHandler((t, e) -> {
            formatted.add(t.getName() + ": " + e.getMessage());
            return formatted.get(0);
        }));
        thread.start();
        // join waits until the worker has finished, and the handler runs on that thread before it
        // ends, so the list is complete when it is read.
        thread.join();
        assertEquals(List.of("worker: crash"), formatted);
    }

    @Test
    public void nullTextIsRefused() {
        CrashHandler handler = new CrashHandler((t, e) -> null);
        assertThrows(IllegalStateException.class,
                () -> handler.uncaughtException(Thread.currentThread(), new RuntimeException()));
    }
}
