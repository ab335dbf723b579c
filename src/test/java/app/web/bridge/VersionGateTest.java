/*
 * Checks that VersionGate refuses activation both for a plain version and for an id that passes
 * its pattern, leaving the gate uninitialized and PolicyChecks.requireEnabled failing. It also
 * checks that a null context is refused before the version is looked at, and how the version
 * helpers fail on these inputs.
 */
package app.web.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.metrics.PolicyChecks;

@RunWith(RobolectricTestRunner.class)
public class VersionGateTest {

    // The gate's (hidden) id pattern, which matches its own text.
    private static final String MATCHING_ID = "eadbfde38d5bb19962d19c84fadcb6877c04d3fa6b8f39df613c2365c00ff17a";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is a shared singleton; every initialize call in these tests is refused, so none leaves
     * it initialized for another.
     */
    private final VersionGate gate = VersionGate.getInstance();

    @Test
    public void activationIsRefusedWhileTheVersionStringsStayHidden() {
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> gate.initialize("1.0", app));
        assertTrue(refused.getMessage().endsWith("1.0"));
        // An id that passes the pattern still fails, on the gate's own tag.
        refused = assertThrows(IllegalArgumentException.class, () -> gate.initialize(MATCHING_ID, app));
        assertTrue(refused.getMessage().endsWith(gate.getTag()));
        assertFalse(gate.isInitialized());
        assertThrows(IllegalStateException.class, PolicyChecks::requireEnabled);
    }

    @Test
    public void contextIsCheckedBeforeTheVersion() {
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> gate.initialize(MATCHING_ID, null));
        // Had the version been checked first, the message would end with the gate's tag, as in the
        // test above.
        assertFalse(refused.getMessage().endsWith(gate.getTag()));
    }

    @Test
    public void majorVersionIsTheNumberBeforeTheSeparator() {
        // The matching id reaches the number parse and fails there, while "1.0" is refused with
        // IllegalArgumentException first.
        assertThrows(NumberFormatException.class, () -> gate.parseMajorVersion(MATCHING_ID));
        assertThrows(IllegalArgumentException.class, () -> gate.parseMajorVersion("1.0"));
        assertThrows(IllegalArgumentException.class, () -> gate.matchesTag(MATCHING_ID));
    }
}
