/*
 * Tests AdRequestContext, a value object with 21 string fields. Two sets of distinct placeholder
 * strings are used, so any swapped or dropped field shows up in a comparison. The copy helper
 * passes all 21 new values plus a bit mask; the tests show that a set bit i keeps field i of the
 * source and that every field must end up non-null.
 */
package app.ads.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AdRequestContextTest {

    /**
     * Entry i holds the prefix and i + 1, so values("a")[0] is "<a1>" and values("a")[20] is
     * "<a21>".
     */
    private static String[] values(String prefix) {
        String[] values = new String[21];
        for (int i = 0; i < 21; i++) {
            values[i] = "<" + prefix + (i + 1) + ">";
        }
        return values;
    }

    private static AdRequestContext make(String... v) {
        return new AdRequestContext(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20]);
    }

    private static AdRequestContext copy(AdRequestContext from, String[] v, int mask) {
        return AdRequestContext.copy(from, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], mask, null);
    }

    private final String[] old = values("a");
    private final String[] fresh = values("b");
    private final AdRequestContext context = make(old);

    @Test
    public void copyKeepsTheFieldsWhoseBitIsSet() {
        String[] expected = fresh.clone();
        expected[0] = old[0];
        expected[1] = old[1];
        expected[20] = old[20];
        // Mask 3 | 1 << 20 sets bits 0, 1 and 20, so those three fields keep the old values and
        // the other eighteen take the fresh ones.
        assertEquals(make(expected), copy(context, fresh, 3 | 1 << 20));
        // (1 << 21) - 1 sets all 21 bits, so even an all-null array copies the source unchanged;
        // the next mask lacks bit 20, which leaves field 20 null, and that is refused.
        assertEquals(context, copy(context, new String[21], (1 << 21) - 1));
        assertThrows(IllegalArgumentException.class, () -> copy(context, new String[21], (1 << 20) - 1));
    }

    @Test
    public void everyFieldIsRequired() {
        for (int i = 0; i < 21; i++) {
            String[] missing = old.clone();
            missing[i] = null;
            assertThrows(IllegalArgumentException.class, () -> make(missing));
            // With mask 0 every field comes from the array, so the single null entry must be
            // refused on copy as well.
            assertThrows(IllegalArgumentException.class, () -> copy(context, missing, 0));
        }
    }

    @Test
    public void equalityCoversEveryField() {
        assertEquals(context, make(old.clone()));
        assertEquals(context.hashCode(), make(old.clone()).hashCode());
        for (int i = 0; i < 21; i++) {
            String[] changed = old.clone();
            changed[i] = "x";
            assertNotEquals(context, make(changed));
        }
        assertNotEquals(context, null);
    }

    @Test
    public void textListsTheFieldsInOrder() {
        String text = context.toString();
        for (int i = 0; i < 20; i++) {
            // Only the order of neighbours is checked: each old value has to appear in the text
            // before the one that follows it.
            assertTrue(text.indexOf(old[i]) < text.indexOf(old[i + 1]));
        }
    }

    @Test
    public void publisherIdCanChangeButNotToNull() {
        context.setPublisherId("p");
        assertThrows(IllegalArgumentException.class, () -> context.setPublisherId(null));
        assertEquals("p", context.getPublisherId());
        // The publisher id is the last field, index 20, so after the change the context equals one
        // built with "p" in that slot.
        String[] expected = Arrays.copyOf(old, 21);
        expected[20] = "p";
        assertEquals(make(expected), context);
    }
}
