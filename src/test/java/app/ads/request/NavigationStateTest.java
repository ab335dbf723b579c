/*
 * Tests the NavigationState and UrlVisit value classes: the bit-mask copy, the null checks in
 * their constructors, equality with hashCode, and the order of fields in their text. Every test
 * starts from the two shared fixtures, where the state's redirect list holds the one visit.
 */
package app.ads.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class NavigationStateTest {

    private final UrlVisit visit = new UrlVisit("u", 1L, 200, List.of("c"));
    /**
     * The nine arguments are, in order: a string, an int, a long, the visit list, then five
     * strings. The bit positions in the copy tests count from the first of them.
     */
    private final NavigationState state = new NavigationState("i", 1, 2L, List.of(visit), "url", "html", "img", "p", "m");

    // Negative numbers and brackets stand out from the (hidden) labels between them.
    private static void assertInOrder(String text, Object... values) {
        for (int i = 1; i < values.length; i++) {
            // Each value's first occurrence must come before the next value's, so a value found
            // before the one ahead of it fails the check.
            assertTrue(text.indexOf(String.valueOf(values[i - 1])) < text.indexOf(String.valueOf(values[i])));
        }
    }

    @Test
    public void navigationCopyKeepsTheFieldsWhoseBitIsSet() {
        List<UrlVisit> none = List.of();
        // A set bit keeps the state's field and a clear bit takes the argument. Mask 5 is binary
        // 101, so bits 0 and 2 keep "i" and 2L, while 9, the empty list and the five capitals come
        // from the arguments.
        assertEquals(new NavigationState("i", 9, 2L, none, "U", "H", "I", "P", "M"),
                NavigationState.copyWithDefaults(state, "I", 9, 9L, none, "U", "H", "I", "P", "M", 5, null));
        // 511 sets all nine bits, so every field is kept and the null arguments are never read.
        NavigationState duplicate = NavigationState.copyWithDefaults(state, null, 0, 0L, null, null, null, null, null, null, 511, null);
        assertEquals(state, duplicate);
        // The kept list is the same instance, not a new list.
        assertSame(state.getRedirectUrls(), duplicate.getRedirectUrls());
        // 255 clears only bit 8, so the last field takes the null argument, and that null is
        // refused.
        assertThrows(IllegalArgumentException.class,
                () -> NavigationState.copyWithDefaults(state, null, 0, 0L, null, null, null, null, null, null, 255, null));
        assertThrows(IllegalArgumentException.class, () -> new NavigationState("i", 1, 2L, null, "url", "html", "img", "p", "m"));
    }

    @Test
    public void navigationEqualityAndText() {
        NavigationState same = state.copy("i", 1, 2L, List.of(visit), "url", "html", "img", "p", "m");
        assertEquals(state, same);
        assertEquals(state.hashCode(), same.hashCode());
        // Changing the long, the list or the last string, one at a time, each breaks equality.
        assertNotEquals(state, state.copy("i", 1, 3L, List.of(visit), "url", "html", "img", "p", "m"));
        assertNotEquals(state, state.copy("i", 1, 2L, List.of(), "url", "html", "img", "p", "m"));
        assertNotEquals(state, state.copy("i", 1, 2L, List.of(visit), "url", "html", "img", "p", "x"));
        NavigationState distinct = new NavigationState("<1>", -22, -33L, List.of(), "<4>", "<5>", "<6>", "<7>", "<8>");
        assertInOrder(distinct.toString(), "<1>", -22, -33L, "[]", "<4>", "<5>", "<6>", "<7>", "<8>");
    }

    @Test
    public void visitCopyKeepsTheFieldsWhoseBitIsSet() {
        // Mask 6 is binary 110: bits 1 and 2 keep 1L and 200, while the url "U" and the empty list
        // come from the arguments.
        assertEquals(new UrlVisit("U", 1L, 200, List.of()), UrlVisit.copyWithDefaults(visit, "U", 9L, 9, List.of(), 6, null));
        assertEquals(visit, UrlVisit.copyWithDefaults(visit, null, 0L, 0, null, 15, null));
        // Mask 0 keeps nothing, so the null list argument is taken and refused.
        assertThrows(IllegalArgumentException.class, () -> UrlVisit.copyWithDefaults(visit, "U", 0L, 0, null, 0, null));
        assertThrows(IllegalArgumentException.class, () -> new UrlVisit(null, 1L, 200, List.of()));
    }

    @Test
    public void visitEqualityAndText() {
        UrlVisit same = visit.copy("u", 1L, 200, List.of("c"));
        assertEquals(visit, same);
        assertEquals(visit.hashCode(), same.hashCode());
        assertNotEquals(visit, visit.copy("u", 1L, 404, List.of("c")));
        assertNotEquals(visit, visit.copy("u", 1L, 200, List.of()));
        assertInOrder(new UrlVisit("<1>", -22L, -33, List.of("<4>")).toString(), "<1>", -22L, -33, "<4>");
    }
}
