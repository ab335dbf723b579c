package app.web.bridge.core.internal.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Holds a web view without keeping it alive.
 */
public final class WebViewRef extends WeakReference<WebView> {

    public WebViewRef(WebView webView) {
        // get() gives null once the web view has been collected.
        super(webView);
    }
}
