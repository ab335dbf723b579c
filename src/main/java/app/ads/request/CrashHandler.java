/*
 * Handles an uncaught exception by turning the thread and throwable into a value with the supplied
 * ThrowableFormatter, then passing that value and a fixed decrypted string to InvokeDispatcher
 * entry 922.
 */
package app.ads.request;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private app.util.functions.ThrowableFormatter reporterPrimary;
    private app.util.functions.ThrowableFormatter reporterBackup;
    private app.util.functions.ThrowableFormatter reporterAlt;
    private app.util.functions.ThrowableFormatter reporterCache;
    /**
     * Set once by the constructor, and the only formatter that uncaughtException reads.
     */
    private final app.util.functions.ThrowableFormatter reporter;

    CrashHandler(app.util.functions.ThrowableFormatter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // The formatter runs before the dispatcher call, so an exception thrown inside format
        // leaves this handler before anything is dispatched.
        InvokeDispatcher.obfuscate(922, null, new Object[]{this.reporter.format(thread, ex), StringDecryptor.decryptString("70779afe68bd122e39be62394daa4dc5")});
    }
}
