/*
 * Checks JsInvoker's script building: each named invoke method must load exactly what callFunction
 * loads for its own function name and arguments. callFunction must lay out its arguments a fixed
 * way before the closer, and the load helpers must load nothing without a web view or a text.
 * Calls are compared through the text loadedBy returns for them.
 */
package app.web.config;

import static app.anim.TestPages.loadedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsInvokerTest {

    // The invoker's (hidden) pieces of a script, as they stand in it.
    private static final String CLOSER = "97b5975d569038eb052af163020597ef";
    private static final String SEPARATOR = "a694846a9edac366b0d3d28207468451";
    private static final String UNQUOTED = "14860cca4ec61c071f65727fc2299cca";

    private final JsInvoker js = JsInvoker.getInstance();
    private final JSONObject json = new JSONObject(Map.of("k", 1));

    @Test
    public void eachCallLoadsItsOwnFunctionWithItsArguments() {
        assertEquals(loadedBy(w -> js.callFunction(w, "4ae787507e20bb96bee382050c2d2a99")), loadedBy(js::invoke));
        assertEquals(loadedBy(w -> js.callFunction(w, "98351144fb93b9b83780e1dbf2f38f67", 0.5f)),
                loadedBy(w -> js.invokeWithFloat(w, 0.5f)));
        String withJson = "ef2af37431cde362ce53666590ffe9d3ba7f7924805dc2079e52a944162b2c04";
        assertEquals(loadedBy(w -> js.callFunction(w, withJson, "s", json)), loadedBy(w -> js.invokeWithJson(w, "s", json)));
        // A null JSON argument is left out here rather than passed on; invokeWithTwoJson below
        // passes its null through instead.
        assertEquals(loadedBy(w -> js.callFunction(w, withJson, "s")), loadedBy(w -> js.invokeWithJson(w, "s", null)));
        assertEquals(loadedBy(w -> js.callFunction(w, "203dc24a945528c723706e25754c1807", "s", json, null)),
                loadedBy(w -> js.invokeWithTwoJson(w, "s", json, null)));
        assertEquals(loadedBy(w -> js.callFunction(w, "56b9dd2df53d12316c56e22d08268739", json)),
                loadedBy(w -> js.invokeWithObject(w, json)));
        assertEquals(loadedBy(w -> js.callFunction(w, "28c29056c0b7fa995352bd5b0d3a19d3afa61a3e7decd2d870f4cb47fe85795d")),
                loadedBy(js::triggerEvent));
        assertEquals(loadedBy(w -> js.callFunction(w, "a45b6a5383f72f5a7029e6ecbe892cb6c2a68cf2faee0c9d0966a90678e88712", "e")),
                loadedBy(w -> js.sendEventName(w, "e")));
        assertEquals(loadedBy(w -> js.callFunction(w, "040fd315572f10b50605103789da6722", "e")),
                loadedBy(w -> js.sendEvent(w, "e")));
    }

    @Test
    public void argumentsAreQuotedAndSeparatedBeforeTheCloser() {
        // With no arguments the script is the opening followed directly by CLOSER, so whatever
        // lies between the two is the argument list.
        String bare = loadedBy(w -> js.callFunction(w, "f"));
        assertTrue(bare.endsWith(CLOSER));
        String opened = bare.substring(0, bare.length() - CLOSER.length());
        // The trim after the last argument takes one character off the separator.
        String arguments = JSONObject.quote("a\"b") + SEPARATOR + "\"\"" + SEPARATOR + UNQUOTED + "x" + SEPARATOR
                + "0.5" + SEPARATOR + json + SEPARATOR.substring(0, SEPARATOR.length() - 1);
        assertEquals(opened + arguments + CLOSER,
                loadedBy(w -> js.callFunction(w, "f", "a\"b", null, UNQUOTED + "x", 0.5f, json)));
    }

    @Test
    public void nothingIsLoadedWithoutAWebViewOrAText() {
        // A null web view is ignored without throwing.
        js.invoke(null);
        assertFalse(js.loadUrlIfValid(null, "x"));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        assertFalse(js.loadUrlIfValid(webView, ""));
        // A null script is not loaded, so the page still has no url at the check below.
        js.injectScript(webView, null);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        assertTrue(js.loadUrlIfValid(webView, "x"));
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The loaded url carries a prefix ahead of the given text.
        assertTrue(loaded.endsWith("x"));
        js.injectScript(webView, "https://example.test/tag.js");
        // injectScript loads through the same prefix that loadUrlIfValid puts before its text,
        // taken here as the whole loaded url except the final "x".
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(loaded.substring(0, loaded.length() - 1)));
    }
}
