/*
 * Tests AdSessionHolder, which starts its session's impression. The holder may start a
 * native-impression session that is not yet stopped, and only once, and a session takes a single
 * holder. The Host rule gives the library its context and stops leftover sessions after each test.
 */
package app.anim;

import static app.anim.TestPages.loadedBy;
import static app.anim.TestPages.webViewSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.TestPages.RecordingWebView;
import app.web.config.JsInvoker;

@RunWith(RobolectricTestRunner.class)
public class AdSessionHolderTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestPages.Host host = new TestPages.Host();

    @Test
    public void impressionStartsTheSessionAndIsReportedOnce() {
        RecordingWebView page = new RecordingWebView(app);
        AdSession session = webViewSession(page, Mode.NATIVE, Mode.NATIVE);
        // attach binds the holder to the session. A second attach to the same session is refused.
        AdSessionHolder holder = AdSessionHolder.attach(session);
        holder.start();
        assertTrue(session.isStarted());
        // The last page load must equal what triggerEvent loads into a fresh web view.
        assertEquals(loadedBy(JsInvoker.getInstance()::triggerEvent), page.urls.get(page.urls.size() - 1));

        // The load count is kept so the test can show that the refused second start sends nothing.
        int loads = page.urls.size();
        assertThrows(IllegalStateException.class, holder::start);
        assertEquals(loads, page.urls.size());
    }

    @Test
    public void aSessionTakesOneHolder() {
        AdSession session = webViewSession(new WebView(app), Mode.NATIVE, Mode.NATIVE);
        AdSessionHolder.attach(session);
        assertThrows(IllegalStateException.class, () -> AdSessionHolder.attach(session));
    }

    @Test
    public void impressionLeftToThePageIsRefused() {
        // With JAVASCRIPT as the impression mode, the holder may not start the session, and the
        // session stays unstarted.
        AdSession session = webViewSession(new WebView(app), Mode.JAVASCRIPT, Mode.NATIVE);
        AdSessionHolder holder = AdSessionHolder.attach(session);
        assertThrows(IllegalStateException.class, holder::start);
        assertFalse(session.isStarted());
    }

    @Test
    public void impressionOfAStoppedSessionIsRefused() {
        RecordingWebView page = new RecordingWebView(app);
        AdSession session = webViewSession(page, Mode.NATIVE, Mode.NATIVE);
        AdSessionHolder holder = AdSessionHolder.attach(session);
        // A stopped session refuses the start, and no new page load follows.
        session.stop();
        int loads = page.urls.size();
        assertThrows(IllegalStateException.class, holder::start);
        assertEquals(loads, page.urls.size());
    }
}
