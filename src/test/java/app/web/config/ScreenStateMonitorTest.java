/*
 * Checks that ScreenStateMonitor, once given a context and a listener and started, turns
 * screen-off and screen-on broadcasts into visibility scripts on a started session's page and into
 * calls to the listener. A repeat of the same state is skipped, and nothing is heard after stop.
 */
package app.web.config;

import static app.anim.TestPages.loadedBy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.AdSession;
import app.anim.Mode;
import app.anim.TestPages;
import app.anim.TestPages.RecordingWebView;
import vendor.ads.measurement.sdk.core.bridge.ViewEventBridge;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {

    // The monitor's own (hidden) actions for the screen going off and coming on.
    private static final String SCREEN_OFF = "d90aef61632628074404cc0d678647c8117298a1094dcc879d29f90158b5eee9478cf4f2f41952dc5a23464c4a0d78ab";
    private static final String SCREEN_ON = "d90aef61632628074404cc0d678647c874f8172785227aee8640b721ed6e6f9e6d71cc83fcbce7e732ceac29f57df188";

    private final Context app = RuntimeEnvironment.getApplication();
    private final ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();

    @Rule
    public final TestPages.Host host = new TestPages.Host();

    @After
    public void tearDown() {
        // The monitor is a singleton, so stopping it keeps a started monitor from hearing
        // broadcasts meant for a later test.
        monitor.stop();
    }

    private void broadcast(String action) {
        // Idling the main looper delivers the broadcast to registered receivers before the test
        // checks anything.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String visibility(boolean visible) {
        return loadedBy(w -> new ViewEventBridge(w).dispatchVisibility(visible));
    }

    @Test
    public void screenChangesReachStartedSessionsAndTheListener() {
        RecordingWebView page = new RecordingWebView(app);
        AdSession session = TestPages.webViewSession(page, Mode.NATIVE, Mode.NATIVE);
        session.start();
        List<Boolean> heard = new ArrayList<>();
        // The context and the listener are both set before start, the order this test relies on.
        monitor.setContext(app);
        monitor.setListener(heard::add);
        // Loads made before start are left out; the sublist below holds only those from start on.
        int loads = page.urls.size();

        monitor.start();
        broadcast(SCREEN_OFF);
        broadcast(SCREEN_OFF);
        broadcast(SCREEN_ON);
        // Four events give three loads: the first visible comes with start, followed by the off
        // and the on; the second off repeats the state and loads nothing.
        assertEquals(List.of(visibility(true), visibility(false), visibility(true)),
                page.urls.subList(loads, page.urls.size()));
        // The listener hears only the changes, not the state at start.
        assertEquals(List.of(false, true), heard);

        monitor.stop();
        broadcast(SCREEN_OFF);
        // After stop, the off broadcast changes neither the page nor the listener.
        assertEquals(loads + 3, page.urls.size());
        assertEquals(2, heard.size());
    }
}
