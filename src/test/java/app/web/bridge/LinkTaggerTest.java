/*
 * Checks where LinkTagger.tagLinks inserts a text into markup: after the first match of the
 * highest-ranked pattern tier found, ignoring matches inside skip ranges, or at the very front
 * when nothing counts. It also checks that wrapWithPrefix puts the url ahead of the content with
 * markup on both sides of it, and that empty or null text is refused.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkTaggerTest {

    // The tagger's own (hidden) patterns and skip markers, as text that they match.
    private static final String PRIMARY = "947eabcd5cf3a69f488a8fdfacff3fcc52632cdf36e3bc12aef0d0438c65f357";
    private static final String SECONDARY = "ffdb12d118cb154092505792745cb5487cc67e3a33100b90e5f8d49422111e35";
    private static final String TERTIARY = "b73c578e9410c8d1b5d147a91a50dd407cc67e3a33100b90e5f8d49422111e35";
    private static final String FALLBACK = "b726dabdec7af7af3af8f52981aba5d8478cf4f2f41952dc5a23464c4a0d78ab";
    private static final String SKIP_OPEN = "f3dd3a5be519c3b4254c12b4fb20b876";
    private static final String SKIP_CLOSE = "d8e1a370fd7df048b26e4c2b06fb067e";

    @Test
    public void textGoesInFrontWhenNoPatternMatches() {
        assertEquals("ID<p>text</p>", LinkTagger.tagLinks("<p>text</p>", "ID"));
        String url = "https://example.test/tag.js";
        // The url must sit strictly inside the prefix: something comes before it, and something
        // separates it from the unchanged content at the end.
        String wrapped = LinkTagger.wrapWithPrefix(url, "<p>text</p>");
        assertTrue(wrapped.endsWith("<p>text</p>"));
        int at = wrapped.indexOf(url);
        assertTrue(at > 0 && at + url.length() < wrapped.length() - "<p>text</p>".length());
    }

    @Test
    public void textGoesAfterTheFirstMatchOfTheEarliestTier() {
        // PRIMARY wins although TERTIARY comes earlier in the text, so tiers are tried in rank
        // order, not by position; the upper-cased match shows that case is ignored.
        assertEquals("a" + TERTIARY + "b" + PRIMARY.toUpperCase() + "ID" + "c",
                LinkTagger.tagLinks("a" + TERTIARY + "b" + PRIMARY.toUpperCase() + "c", "ID"));
        // Only the first SECONDARY match gets the text, and SECONDARY outranks FALLBACK.
        assertEquals(FALLBACK + SECONDARY + "ID" + SECONDARY,
                LinkTagger.tagLinks(FALLBACK + SECONDARY + SECONDARY, "ID"));
        assertEquals("a" + FALLBACK + "ID", LinkTagger.tagLinks("a" + FALLBACK, "ID"));
    }

    @Test
    public void matchesInsideSkipRangesAreSkipped() {
        String skipped = SKIP_OPEN + PRIMARY + SKIP_CLOSE;
        assertEquals(skipped + PRIMARY + "ID", LinkTagger.tagLinks(skipped + PRIMARY, "ID"));
        // Dropping the first character of SKIP_CLOSE leaves the range open to the end, so the
        // PRIMARY inside never counts and the text goes in front of "a".
        String unclosed = "a" + SKIP_OPEN + PRIMARY + SKIP_CLOSE.substring(1);
        assertEquals("ID" + unclosed, LinkTagger.tagLinks(unclosed, "ID"));
    }

    @Test
    public void emptyTextIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> LinkTagger.tagLinks("", "ID"));
        assertThrows(IllegalArgumentException.class, () -> LinkTagger.tagLinks(null, "ID"));
    }
}
