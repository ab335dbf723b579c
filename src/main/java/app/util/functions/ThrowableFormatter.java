package app.util.functions;

/**
 * Turns an uncaught exception and its thread into text. The library's caller hands one to the
 * crash handler.
 */
public interface ThrowableFormatter {

    /**
     * CrashHandler refuses a null result with IllegalStateException.
     */
    String format(Thread thread, Throwable throwable);
}
