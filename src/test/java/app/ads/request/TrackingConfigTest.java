/*
 * Tests TrackingConfig, a value of five strings: its empty no-argument form, the bit-mask copy,
 * the refusal of nulls, equality, and the order of fields in its text.
 */
package app.ads.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrackingConfigTest {

    private final TrackingConfig config = new TrackingConfig("i", "v", "m", "h", "d");

    @Test
    public void emptyFormHoldsEmptyStrings() {
        assertEquals(new TrackingConfig("", "", "", "", ""), new TrackingConfig());
    }

    @Test
    public void copyKeepsTheFieldsWhoseBitIsSet() {
        // Mask 3 sets bits 0 and 1, so "i" and "v" are kept and the last three fields come from
        // the arguments.
        assertEquals(new TrackingConfig("i", "v", "M", "H", "D"), TrackingConfig.copy(config, "I", "V", "M", "H", "D", 3, null));
        // Mask 16 sets only bit 4, so only the fifth field, "d", is kept.
        assertEquals(new TrackingConfig("I", "V", "M", "H", "d"), TrackingConfig.copy(config, "I", "V", "M", "H", "D", 16, null));
        assertEquals(config, TrackingConfig.copy(config, null, null, null, null, null, 31, null));
        // 15 leaves bit 4 clear, so the fifth field takes null and the copy is refused.
        assertThrows(IllegalArgumentException.class, () -> TrackingConfig.copy(config, null, null, null, null, null, 15, null));
        // The instance copy has no mask, so every argument is used and the null one is refused.
        assertThrows(IllegalArgumentException.class, () -> config.copy("i", "v", "m", null, "d"));
        assertThrows(IllegalArgumentException.class, () -> new TrackingConfig("i", null, "m", "h", "d"));
    }

    @Test
    public void equalityCoversEveryField() {
        TrackingConfig same = config.copy("i", "v", "m", "h", "d");
        assertEquals(config, same);
        assertEquals(config.hashCode(), same.hashCode());
        assertNotEquals(config, config.copy("i", "v", "m", "h", "x"));
        assertNotEquals(config, config.copy("x", "v", "m", "h", "d"));
        // equals answers false for null and for an object of another type, and does not throw.
        assertNotEquals(config, null);
        assertNotEquals(config, "i");
    }

    @Test
    public void textListsTheFieldsInOrder() {
        String text = new TrackingConfig("<1>", "<2>", "<3>", "<4>", "<5>").toString();
        for (int i = 1; i < 5; i++) {
            assertTrue(text.indexOf("<" + i + ">") < text.indexOf("<" + (i + 1) + ">"));
        }
    }
}
