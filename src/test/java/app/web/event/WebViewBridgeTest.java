/*
 * Checks that ViewEventBridge sends scroll, navigation, JSON and visibility events to its web view
 * as the same scripts that JsInvoker would load. It also checks that visibility stops being sent
 * once the view is cleared.
 */
package app.web.event;

import static app.anim.TestPages.loadedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.TestPages.RecordingWebView;
import app.web.config.JsInvoker;
import vendor.ads.measurement.sdk.core.bridge.ViewEventBridge;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private final JsInvoker js = JsInvoker.getInstance();
    private final RecordingWebView page = new RecordingWebView(RuntimeEnvironment.getApplication());
    private final ViewEventBridge bridge = new ViewEventBridge(page);

    @Test
    public void scrollEventsPassTheThresholdAndStopOncePerPass() {
        String scrolled = loadedBy(w -> js.sendEventName(w, "scrolled"));
        String stopped = loadedBy(w -> js.sendEventName(w, "stopped"));
        bridge.notifyScrolled("scrolled", 0);
        bridge.notifyScrollStopped("stopped", 0);
        double later = System.nanoTime();
        bridge.notifyScrolled("scrolled", later);
        bridge.notifyScrollStopped("stopped", later);
        bridge.notifyScrollStopped("stopped", later);
        bridge.notifyScrolled("scrolled", later);
        bridge.notifyScrollStopped("stopped", later);
        bridge.initState();
        bridge.notifyScrolled("scrolled", later);
        // Nine calls give only four loads, alternating scrolled and stopped, so at most one stop
        // reaches the page between two scrolls.
        assertEquals(List.of(scrolled, stopped, scrolled, stopped), page.urls);
    }

    @Test
    public void navigationAndJsonEventsGoToThePage() {
        JSONObject data = new JSONObject(Map.of("k", 1));
        // Navigation goes out as a JSON event with null data.
        bridge.dispatchNavigation("navigated");
        bridge.dispatchJsonEvent("event", data);
        assertEquals(List.of(loadedBy(w -> js.invokeWithJson(w, "navigated", null)),
                loadedBy(w -> js.invokeWithJson(w, "event", data))), page.urls);
    }

    @Test
    public void visibilityIsSentOnlyWithAWebView() {
        bridge.dispatchVisibility(true);
        bridge.dispatchVisibility(false);
        assertEquals(2, page.urls.size());
        // Visible and hidden load different scripts.
        assertNotEquals(page.urls.get(0), page.urls.get(1));
        // With the view cleared, dispatchVisibility has nowhere to load, so the count stays at 2.
        bridge.clearView();
        bridge.dispatchVisibility(true);
        assertEquals(2, page.urls.size());
    }
}
