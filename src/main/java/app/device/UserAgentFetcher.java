/*
 * Runnable that creates a WebView, reads its user agent string, destroys the view and hands the
 * string to a SynchronousQueue shared with the code that created it. If any step throws an
 * Exception, it logs the message and offers a fixed fallback string instead.
 */
package app.device;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.SynchronousQueue;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

final class UserAgentFetcher implements Runnable {
    Context spareContext;
    Context cachedContext;
    SynchronousQueue spareQueue;
    final SynchronousQueue queue;
    final Context context;

    UserAgentFetcher(Context context, SynchronousQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    @Override
    public final void run() {
        try {
            WebView webView = new WebView(this.context);
            WebSettings settings = webView.getSettings();
            InvokeDispatcher.obfuscate(875, null, new Object[]{settings, StringDecryptor.decryptString("996bd7055a09bca739022fd30f2d771af14e27812f976f0ec6257cde4faa285c")});
            String userAgent = settings.getUserAgentString();
            // The view is destroyed before the hand-off, so it is released even when nobody takes
            // the value.
            webView.destroy();
            // offer on a SynchronousQueue succeeds only if another thread is already waiting to
            // take, otherwise the value is dropped; the boolean result is ignored here and below.
            this.queue.offer(userAgent);
        } catch (Exception e) {
            // Log.e rejects a null message, so the fallback below must not depend on it
            Log.e((String) InvokeDispatcher.obfuscate(876, null, null), String.valueOf(e.getMessage()));
            this.queue.offer(StringDecryptor.decryptString("857a22a4368376698f139ac65dd0812c"));
        }
    }
}
