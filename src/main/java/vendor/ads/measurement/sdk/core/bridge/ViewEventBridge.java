package vendor.ads.measurement.sdk.core.bridge;

import android.webkit.WebView;

import app.web.event.WebViewBridge;

/**
 * The bridge of a web view session: it reports into the page that the caller's web view shows.
 */
public class ViewEventBridge extends WebViewBridge {

    public ViewEventBridge(WebView webView) {
        // The caller's web view is attached at once, unlike a resources session's.
        attachView(webView);
    }
}
