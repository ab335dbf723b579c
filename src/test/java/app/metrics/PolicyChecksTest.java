/*
 * Tests the argument checks in PolicyChecks, the refusal of INVALID by SessionConfig, and the
 * checks on a session's state, tracker and bridge. Sessions are built through TestPages with a
 * native impression mode, and the Host rule stops them after each test.
 */
package app.metrics;

import static org.junit.Assert.assertThrows;

import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.AdSession;
import app.anim.Mode;
import app.anim.SessionConfig;
import app.anim.TestPages;
import app.anim.impl.PropertyAnimator;

@RunWith(RobolectricTestRunner.class)
public class PolicyChecksTest {

    @Rule
    public final TestPages.Host host = new TestPages.Host();

    private AdSession session(Mode eventMode) {
        return TestPages.webViewSession(new WebView(RuntimeEnvironment.getApplication()), Mode.NATIVE, eventMode);
    }

    @Test
    public void argumentChecks() {
        // An empty string passes the null check; only null is refused.
        PolicyChecks.checkNotNull("", "label");
        assertThrows(IllegalArgumentException.class, () -> PolicyChecks.checkNotNull(null, "label"));
        PolicyChecks.checkMaxLength("abcde", 5, "label");
        // The length limit is inclusive: 5 characters pass a limit of 5, and 6 are refused.
        assertThrows(IllegalArgumentException.class, () -> PolicyChecks.checkMaxLength("abcdef", 5, "label"));
        PolicyChecks.checkNotEmpty("a", "label");
        assertThrows(IllegalArgumentException.class, () -> PolicyChecks.checkNotEmpty(null, "label"));
        assertThrows(IllegalArgumentException.class, () -> PolicyChecks.checkNotEmpty("", "label"));
    }

    @Test
    public void sessionConfigRefusesTheInvalidMode() {
        SessionConfig.create(Mode.NATIVE, Mode.JAVASCRIPT);
        // INVALID is refused in either position.
        assertThrows(IllegalArgumentException.class, () -> SessionConfig.create(Mode.INVALID, Mode.NATIVE));
        assertThrows(IllegalArgumentException.class, () -> SessionConfig.create(Mode.NATIVE, Mode.INVALID));
        // A null mode throws NullPointerException rather than IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> PolicyChecks.checkMode(null));
    }

    @Test
    public void startChecks() {
        AdSession session = session(Mode.NATIVE);
        // checkFindView passes only after start, and checkNotStarted passes only before it.
        assertThrows(IllegalStateException.class, () -> PolicyChecks.checkFindView(session));
        PolicyChecks.checkNotStarted(session);
        session.start();
        PolicyChecks.checkFindView(session);
        assertThrows(IllegalStateException.class, () -> PolicyChecks.checkNotStarted(session));
    }

    @Test
    public void bridgeAndConfigChecks() {
        AdSession session = session(Mode.NATIVE);
        PolicyChecks.checkTrackerAvailable(session);
        PolicyChecks.checkNoParentBridge(session);
        // Setting any parent bridge, here an empty anonymous animator, makes checkNoParentBridge
        // fail.
        session.getTracker().setParentBridge(new PropertyAnimator() { });
        assertThrows(IllegalStateException.class, () -> PolicyChecks.checkNoParentBridge(session));
        // A session with JAVASCRIPT as its event mode fails the tracker check.
        assertThrows(IllegalStateException.class, () -> PolicyChecks.checkTrackerAvailable(session(Mode.JAVASCRIPT)));
    }
}
