/*
 * Traces an ad session through the page it reports to. Creation loads the config, start loads the
 * scale and then a report, and stop loads a final call and drops the session from the registry. It
 * also tests which session owns a view, how extra views are kept until stop, and how a resources
 * context gets a web view and bridge of its own.
 */
package app.anim;

import static app.anim.TestPages.loadedBy;
import static app.anim.TestPages.webViewSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.TestPages.RecordingWebView;
import app.web.config.JsInvoker;
import app.web.config.PropertyKey;
import vendor.ads.measurement.sdk.core.bridge.ResourceEventBridge;
import vendor.ads.measurement.sdk.core.registry.WeakRef;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The invoker is a single shared instance. loadedBy runs its calls on a fresh web view to get
     * the URL that each call would load.
     */
    private final JsInvoker js = JsInvoker.getInstance();
    private final ResourceEntry resource = new ResourceEntry("key", "https://example.test/tag.js", "value");

    @Rule
    public final TestPages.Host host = new TestPages.Host();

    @Test
    public void webViewSessionReportsToItsPageFromCreateToStop() {
        RecordingWebView page = new RecordingWebView(app);
        SessionConfig config = SessionConfig.create(Mode.NATIVE, Mode.NATIVE);
        AdSession session = (AdSession) Animation.create(config,
                AdSessionContext.createForWebView(NameValuePair.create("vendor", "1.0"), page, "2.1"));
        // Creation loads exactly one URL into the page, made from the config's JSON.
        assertEquals(List.of(loadedBy(w -> js.invokeWithObject(w, config.toJson()))), page.urls);
        assertTrue(WeakRef.getInstance().getSessions().contains(session));

        session.start();
        assertTrue(WeakRef.getInstance().getStartedSessions().contains(session));
        // Start loads two URLs: first the scale read from PropertyKey, then the session report.
        float scale = PropertyKey.getInstance().getScale();
        assertEquals(loadedBy(w -> js.invokeWithFloat(w, scale)), page.urls.get(1));
        String report = page.urls.get(2);
        // The report carries the quoted session id, the app's package name and the version "2.1"
        // given at creation.
        assertTrue(report.contains(JSONObject.quote(session.getSessionId())));
        assertTrue(report.contains(app.getPackageName()));
        assertTrue(report.contains("\"2.1\""));

        session.stop();
        // Stop adds exactly one load, the plain invoke call, so the total is four.
        assertEquals(4, page.urls.size());
        assertEquals(loadedBy(js::invoke), page.urls.get(3));
        assertFalse(WeakRef.getInstance().getSessions().contains(session));
        assertFalse(WeakRef.getInstance().getStartedSessions().contains(session));
    }

    @Test
    public void aViewIsMeasuredByOneSessionAtATime() {
        View view = new View(app);
        AdSession first = webViewSession(new WebView(app), Mode.NATIVE, Mode.NATIVE);
        AdSession second = webViewSession(new WebView(app), Mode.NATIVE, Mode.NATIVE);
        first.attach(view);
        // Attaching a view to the second session takes it away from the first, so the first
        // session's view becomes null.
        second.attach(view);
        assertNull(first.getView());
        assertSame(view, second.getView());
        assertThrows(IllegalArgumentException.class, () -> second.attach(null));
    }

    @Test
    public void extraViewsAreKeptOnceEachUntilStop() {
        AdSession session = webViewSession(new WebView(app), Mode.NATIVE, Mode.NATIVE);
        View main = new View(app);
        View extra = new View(app);
        session.attach(main);
        session.detach(extra);
        session.detach(extra);
        session.detach(main);
        // The second detach of the same extra view adds no second entry, which leaves two view
        // references.
        assertEquals(2, session.getViewRefs().size());

        session.stop();
        // After stop, start has no effect, the view and the references are cleared, and later
        // attach and detach calls are ignored.
        session.start();
        assertFalse(session.isStarted());
        assertNull(session.getView());
        assertTrue(session.getViewRefs().isEmpty());
        session.attach(main);
        session.detach(extra);
        assertNull(session.getView());
        assertTrue(session.getViewRefs().isEmpty());
    }

    @Test
    public void resourcesSessionReportsIntoAWebViewOfItsOwn() {
        // With JAVASCRIPT events and a resources context, the tracker builds its own web view
        // instead of using one from the caller.
        SessionConfig config = SessionConfig.create(Mode.NATIVE, Mode.JAVASCRIPT);
        AdSession session = (AdSession) Animation.create(config, AdSessionContext.createForResources(
                NameValuePair.create("vendor", "1.0"), "script", List.of(resource), null));
        WebView page = session.getTracker().getWebView();
        assertNotNull(page);
        assertEquals(loadedBy(w -> js.invokeWithObject(w, config.toJson())), shadowOf(page).getLastLoadedUrl());

        session.start();
        String report = shadowOf(page).getLastLoadedUrl();
        assertTrue(report.contains(JSONObject.quote(session.getSessionId())));
        // Each resource's key and value appear in the report as a JSON object.
        assertTrue(report.contains("{\"key\":\"value\"}"));
    }

    @Test
    public void resourcesBridgeLoadsItsScriptThenEachResource() {
        ResourceEventBridge scriptOnly = new ResourceEventBridge(List.of(), "script");
        scriptOnly.onAttach();
        // With no resources, the bridge's last load is the script, loaded through loadUrlIfValid.
        assertEquals(loadedBy(w -> js.loadUrlIfValid(w, "script")), shadowOf(scriptOnly.getWebView()).getLastLoadedUrl());

        ResourceEventBridge withResource = new ResourceEventBridge(List.of(resource), "script");
        withResource.onAttach();
        // With a resource, the last load injects that resource's script URL.
        assertEquals(loadedBy(w -> js.injectScript(w, resource.getScriptUrl())),
                shadowOf(withResource.getWebView()).getLastLoadedUrl());
    }
}
