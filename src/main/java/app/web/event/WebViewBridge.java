/*
 * Abstract base that keeps a reference to a WebView and forwards events to it through dispatcher
 * calls, most of which pass getWebView() as the first argument. The two scroll notifications gate
 * their dispatch on a threshold, and the stop event is also gated on loadState. sendStateReport
 * assembles a nested JSON report before sending it. The constructor loads the threshold and starts
 * in the idle phase.
 */
package app.web.event;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.anim.AdSessionContext;
import app.anim.AdSession;
import app.anim.AdSessionHolder;
import app.anim.ResourceEntry;
import app.anim.SessionConfig;
import app.anim.impl.PropertyAnimator;
import app.web.bridge.core.internal.ref.WebViewRef;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

public abstract class WebViewBridge {

    /**
     * Moved to SCROLLING and STOPPED by the scroll notifications; only initState sets it back to
     * IDLE.
     */
    private LoadPhase loadState;
    private LoadPhase scrollState;
    private LoadPhase pendingState;

    private AdSessionHolder childBridge;
    private AdSessionHolder firstChild;
    private AdSessionHolder lastChild;
    private PropertyAnimator parentBridge;

    private PropertyAnimator previousBridge;

    /**
     * Loaded in initState. Both scroll notifications require a value strictly above it.
     */
    private double scrollThreshold;
    private double zoomLevel;
    private double progressValue;

    private PropertyAnimator nextBridge;

    private WebViewRef viewRef;
    private WebViewRef parentViewRef;
    private WebViewRef childViewRef;

    /**
     * initState runs first. The view reference then holds null until attachView supplies a
     * WebView.
     */
    public WebViewBridge() {
        initState();
        viewRef = new WebViewRef(null);
    }

    public void onAttach() {
    }

    /**
     * Unlike dispatchVisibility, this and the other dispatch methods do not check hasWebView
     * first.
     */
    public void dispatchScale(float scale) {
        InvokeDispatcher.obfuscate(284, InvokeDispatcher.obfuscate(283, null, null), new Object[]{getWebView(), scale});
    }

    protected void attachView(WebView webView) {
        // Swaps in a new reference object; clearView instead empties the current one.
        viewRef = new WebViewRef(webView);
    }

    public void dispatchNavigation(String eventName) {
        InvokeDispatcher.obfuscate(317, InvokeDispatcher.obfuscate(316, null, null), new Object[]{getWebView(), eventName, null});
    }

    public void notifyScrolled(String eventName, double value) {
        // With a threshold of 0.5, a value of 0.5 does nothing and 0.51 dispatches. There is no
        // state guard here, so each call above the threshold dispatches again.
        if (value > this.scrollThreshold) {
            this.loadState = LoadPhase.SCROLLING;
            InvokeDispatcher.obfuscate(319, InvokeDispatcher.obfuscate(318, null, null), new Object[]{getWebView(), eventName});
        }
    }

    public void dispatchJsonEvent(String key, JSONObject data) {
        InvokeDispatcher.obfuscate(321, InvokeDispatcher.obfuscate(320, null, null), new Object[]{getWebView(), key, data});
    }

    public void setParentBridge(PropertyAnimator parent) {
        this.parentBridge = parent;
    }

    public void setChildBridge(AdSessionHolder child) {
        this.childBridge = child;
    }

    /**
     * Builds the report object from the session and its context, then hands it to the invoker
     * with the resource map.
     */
    public void sendStateReport(AdSession adSession, AdSessionContext context) {
        // The session id is read first and passed as the second argument of the final call.
        String sessionId = (String) InvokeDispatcher.obfuscate(288, adSession, null);

        JSONObject response = new JSONObject();
        InvokeDispatcher.obfuscate(289, null, new Object[]{response, StringDecryptor.decryptString("60bc62862a098288e594318cd23d0a36"), StringDecryptor.decryptString("c6994dde97a89012aa88fb01fde56da1")});
        InvokeDispatcher.obfuscate(291, null, new Object[]{response, StringDecryptor.decryptString("a151192a1fd79a33e6cade6a953c773a"), InvokeDispatcher.obfuscate(290, context, null)});
        InvokeDispatcher.obfuscate(293, null, new Object[]{response, StringDecryptor.decryptString("cf07f0515b91d91ccaab49038fbb3a90"), InvokeDispatcher.obfuscate(292, null, null)});
        // A fixed two-element array is stored under its own key in the response.
        JSONArray arr = new JSONArray();
        arr.put(StringDecryptor.decryptString("59d34d1a365cccaf28f66b0e32cce634"));
        arr.put(StringDecryptor.decryptString("7e07e924ee5c95e7b563ff6e207477f4"));
        InvokeDispatcher.obfuscate(294, null, new Object[]{response, StringDecryptor.decryptString("7f63c51feb1c88e0820fa28376ac37f0"), arr});

        // Nested object built from two values derived from the context, then stored in the
        // response.
        JSONObject scriptInfo = new JSONObject();
        InvokeDispatcher.obfuscate(297, null, new Object[]{scriptInfo, StringDecryptor.decryptString("ea653503dd6931e7e98b13ec350e1055"), InvokeDispatcher.obfuscate(296, InvokeDispatcher.obfuscate(295, context, null), null)});
        InvokeDispatcher.obfuscate(300, null, new Object[]{scriptInfo, StringDecryptor.decryptString("d6a3f880d768fcdb7970666634cde523"), InvokeDispatcher.obfuscate(299, InvokeDispatcher.obfuscate(298, context, null), null)});
        InvokeDispatcher.obfuscate(301, null, new Object[]{response, StringDecryptor.decryptString("7bb8c597a260cf15abe867f130edb35d"), scriptInfo});

        JSONObject appInfo = new JSONObject();
        InvokeDispatcher.obfuscate(302, null, new Object[]{appInfo, StringDecryptor.decryptString("72af1ef2489997ef180c156f66daf02b"), StringDecryptor.decryptString("308c72887b4c650e9494286f7b896b8a")});
        // The dispatcher result is cast to Context, and its application context supplies the
        // package name.
        String packageName = ((Context) InvokeDispatcher.obfuscate(304, InvokeDispatcher.obfuscate(303, null, null), null)).getApplicationContext().getPackageName();
        InvokeDispatcher.obfuscate(305, null, new Object[]{appInfo, StringDecryptor.decryptString("d2e47ee85a4f886794a1ca97d40427e9"), packageName});
        InvokeDispatcher.obfuscate(306, null, new Object[]{response, StringDecryptor.decryptString("c6994dde97a89012aa88fb01fde56da1"), appInfo});

        // The optional entry is added only when this string from the context is non-null.
        if (InvokeDispatcher.obfuscate(307, context, null) != null) {
            InvokeDispatcher.obfuscate(309, null, new Object[]{response, StringDecryptor.decryptString("6a6d551c95c5e503f9a6e83b058bfe093f49cb53561f00b95d2e4a8bdc967d59"), InvokeDispatcher.obfuscate(308, context, null)});
        }

        // Each resource adds one entry to this object, and an empty list leaves it empty. A null
        // list throws NullPointerException at the loop.
        JSONObject resourceObj = new JSONObject();
        List<ResourceEntry> resources = (List<ResourceEntry>) InvokeDispatcher.obfuscate(310, context, null);
        for (ResourceEntry res : resources) {
            InvokeDispatcher.obfuscate(313, null, new Object[]{resourceObj, InvokeDispatcher.obfuscate(311, res, null), InvokeDispatcher.obfuscate(312, res, null)});
        }

        // The WebView, session id, report and resource object are passed in that order.
        InvokeDispatcher.obfuscate(315, InvokeDispatcher.obfuscate(314, null, null), new Object[]{getWebView(), sessionId, response, resourceObj});
    }

    public void dispatchMessage(SessionConfig config) {
        InvokeDispatcher.obfuscate(287, InvokeDispatcher.obfuscate(285, null, null), new Object[]{getWebView(), InvokeDispatcher.obfuscate(286, config, null)});
    }

    /**
     * Nothing is sent when no WebView is attached; otherwise one of two fixed event strings is
     * chosen by isVisible.
     */
    public void dispatchVisibility(boolean isVisible) {
        if (hasWebView()) {
            String event = isVisible ? StringDecryptor.decryptString("01b10a5402160916cf66d68c3f7a8da9") : StringDecryptor.decryptString("f587805fb51cd6b900138d9c6efacc7c");
            InvokeDispatcher.obfuscate(323, InvokeDispatcher.obfuscate(322, null, null), new Object[]{getWebView(), event});
        }
    }

    /**
     * Empties the existing reference without replacing it, so attachView is needed before events
     * reach a view again.
     */
    public void clearView() {
        viewRef.clear();
    }

    public void notifyScrollStopped(String eventName, double scrollDistance) {
        // The STOPPED check sends the stop event once. It can be sent again only after
        // notifyScrolled or initState changes loadState.
        if (scrollDistance > this.scrollThreshold && this.loadState != LoadPhase.STOPPED) {
            this.loadState = LoadPhase.STOPPED;
            InvokeDispatcher.obfuscate(325, InvokeDispatcher.obfuscate(324, null, null), new Object[]{getWebView(), eventName});
        }
    }

    public WebView getWebView() {
        return viewRef.get();
    }

    public AdSessionHolder getChildBridge() {
        return childBridge;
    }

    public PropertyAnimator getParentBridge() {
        return parentBridge;
    }

    public boolean hasWebView() {
        return viewRef.get() != null;
    }

    public void onPause() {
        InvokeDispatcher.obfuscate(327, InvokeDispatcher.obfuscate(326, null, null), new Object[]{getWebView()});
    }

    public void onResume() {
        InvokeDispatcher.obfuscate(329, InvokeDispatcher.obfuscate(328, null, null), new Object[]{getWebView()});
    }

    /**
     * Can be called again to reload the threshold and reset loadState to IDLE. The cast unboxes
     * the result, so a null result throws NullPointerException.
     */
    public void initState() {
        this.scrollThreshold = (Double) InvokeDispatcher.obfuscate(330, null, null);
        this.loadState = LoadPhase.IDLE;
    }

}
