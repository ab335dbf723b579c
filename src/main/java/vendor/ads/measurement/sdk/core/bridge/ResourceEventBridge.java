package vendor.ads.measurement.sdk.core.bridge;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import app.anim.ResourceEntry;
import app.web.config.AppContextHolder;
import app.web.config.JsInvoker;
import app.web.event.WebViewBridge;

/**
 * The bridge of a resources session. It has no web view of its own until onAttach makes one and
 * loads the session's script and resources into it.
 */
public class ResourceEventBridge extends WebViewBridge {

    private final List<ResourceEntry> resources;
    private final String script;

    public ResourceEventBridge(List<ResourceEntry> resources, String script) {
        this.resources = resources;
        this.script = script;
    }

    /**
     * Needs the application context in AppContextHolder.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        // Null here, before setContext, leaves the web view with no context to be made from.
        Context context = AppContextHolder.getInstance().getContext();
        WebView webView = new WebView(context);
        // The session's script and the injected resources run only with JavaScript on.
        webView.getSettings().setJavaScriptEnabled(true);
        attachView(webView);
        JsInvoker.getInstance().loadUrlIfValid(webView, script);
        // Injected in list order after the session's script; an empty list injects nothing.
        for (ResourceEntry resource : resources) {
            JsInvoker.getInstance().injectScript(webView, resource.getScriptUrl());
        }
    }
}
