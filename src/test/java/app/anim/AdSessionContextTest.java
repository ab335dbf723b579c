/*
 * Tests the two factories of AdSessionContext and NameValuePair's argument checks. A version of
 * 256 characters is the longest that is accepted; one more character is refused.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSessionContextTest {

    private final NameValuePair script = NameValuePair.create("vendor", "1.0");
    private final String longest = "v".repeat(256);

    @Test
    public void nameValuePairNeedsANameAndAValue() {
        assertEquals("vendor", script.getName());
        // An empty name is refused as well as a null value.
        assertThrows(IllegalArgumentException.class, () -> NameValuePair.create("", "1.0"));
        assertThrows(IllegalArgumentException.class, () -> NameValuePair.create("vendor", null));
    }

    @Test
    public void webViewContextNeedsScriptAndWebViewAndAShortVersion() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AdSessionContext context = AdSessionContext.createForWebView(script, webView, longest);
        assertEquals(TrackingMode.WEB_VIEW, context.getMode());
        // A web-view context has no name and an empty resource list.
        assertNull(context.getName());
        assertTrue(context.getResources().isEmpty());
        // Null versions are accepted elsewhere, so each refusal here comes from the null script or
        // the null web view.
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForWebView(null, webView, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForWebView(script, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionContext.createForWebView(script, webView, longest + "v"));
    }

    @Test
    public void resourcesContextKeepsAReadOnlyCopyOfTheList() {
        List<ResourceEntry> resources = new ArrayList<>();
        resources.add(new ResourceEntry("key", "https://example.test/tag.js", "value"));
        AdSessionContext context = AdSessionContext.createForResources(script, "script", resources, longest);
        // Clearing the caller's list after creation leaves the context's one entry in place, so
        // the context holds its own copy.
        resources.clear();
        assertEquals(TrackingMode.RESOURCES, context.getMode());
        assertEquals(1, context.getResources().size());
        assertThrows(UnsupportedOperationException.class, () -> context.getResources().clear());
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionContext.createForResources(script, null, resources, null));
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionContext.createForResources(script, "script", null, null));
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionContext.createForResources(script, "script", resources, longest + "v"));
    }
}
