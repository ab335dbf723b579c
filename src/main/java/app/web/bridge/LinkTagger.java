/*
 * Inserts a string into HTML text once, after the first match of a ranked list of case-insensitive
 * patterns. Matches whose start falls inside marker-delimited skip ranges are passed over.
 * tagLinks computes those ranges once and shares them with each matcher helper. The helpers write
 * into a shared builder only on success, so each one can be tried in turn on the same builder.
 * When no pattern yields a usable match, the insertion is put in front of the whole text.
 */
package app.web.bridge;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

public class LinkTagger {

	/**
	 * Every pattern here ignores letter case.
	 */
	private static final Pattern primaryPattern = Pattern
			.compile(StringDecryptor.decryptString("947eabcd5cf3a69f488a8fdfacff3fcc52632cdf36e3bc12aef0d0438c65f357"), Pattern.CASE_INSENSITIVE);
	private static final Pattern primaryGroupedPattern = Pattern
			.compile(StringDecryptor.decryptString("947eabcd5cf3a69f488a8fdfacff3fcc6067e064a26912fc1590e662f6424900"), Pattern.CASE_INSENSITIVE);
	private static final Pattern secondaryPattern = Pattern
			.compile(StringDecryptor.decryptString("ffdb12d118cb154092505792745cb5487cc67e3a33100b90e5f8d49422111e35"), Pattern.CASE_INSENSITIVE);

	private static final Pattern secondaryGroupedPattern = Pattern
			.compile(StringDecryptor.decryptString("ffdb12d118cb154092505792745cb548adbce20f1d5b03ae0010231271a54491"), Pattern.CASE_INSENSITIVE);

	private static final Pattern tertiaryPattern = Pattern
			.compile(StringDecryptor.decryptString("b73c578e9410c8d1b5d147a91a50dd407cc67e3a33100b90e5f8d49422111e35"), Pattern.CASE_INSENSITIVE);
	private static final Pattern tertiaryGroupedPattern = Pattern
			.compile(StringDecryptor.decryptString("b73c578e9410c8d1b5d147a91a50dd40adbce20f1d5b03ae0010231271a54491"), Pattern.CASE_INSENSITIVE);
	private static final Pattern fallbackPattern = Pattern
			.compile(StringDecryptor.decryptString("b726dabdec7af7af3af8f52981aba5d8478cf4f2f41952dc5a23464c4a0d78ab"), Pattern.CASE_INSENSITIVE);

	/**
	 * Builds the insertion by placing url between two fixed strings, then delegates to tagLinks.
	 * The result keeps all of htmlContent and adds that insertion exactly once.
	 */
	public static String wrapWithPrefix(String url, String htmlContent) {
		return tagLinks(htmlContent,
				StringDecryptor.decryptString("7a252cc4e098ec1a173ce9f063d28692adec71aecc61c0dab8934e9b93bf3de9")
						+ url + StringDecryptor.decryptString("792653b26eb4919a22d208cacf726c3f"));
	}

	/**
	 * Bounds are inclusive: for a range {10, 25}, positions 10 and 25 count as skipped and 26 does
	 * not. A null array means nothing is skipped.
	 */
	private static boolean isInSkipRange(int position, int[][] skipRanges) {
		if (skipRanges != null) {
			for (int[] range : skipRanges) {
				if (position < range[0] || position > range[1])
					continue;
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks the matches from left to right and uses the first one whose start is not skipped. For
	 * example, with html "abcXYZdef" and a match "XYZ" at 3..6, the result is "abcXYZ" + insertion
	 * + "def". It returns false without touching result when every match is skipped or none
	 * exists.
	 */
	private static boolean appendFirstUnskipped(String html, StringBuilder result, Pattern pattern, String insertion,
			int[][] skipRanges) {
		Matcher matcher = pattern.matcher(html);

		int searchStart = 0;
		while (matcher.find(searchStart)) {
			int start = matcher.start();
			// The next search resumes at the end of this match, so a skipped match is not found
			// again.
			searchStart = matcher.end();
			if (isInSkipRange(start, skipRanges))
				continue;

			result.append(html.substring(0, matcher.end()));
			result.append(insertion);
			result.append(html.substring(matcher.end()));
			return true;
		}

		return false;
	}

	// Each range runs from an opening marker to its closing marker, or to the end of the text when it is not closed.
	private static int[][] parseSkipRanges(String html) {
		ArrayList<int[]> ranges = new ArrayList<>();
		int len = html.length();
		int pos = 0;

		while (pos < len) {
			int start = html.indexOf(StringDecryptor.decryptString("f3dd3a5be519c3b4254c12b4fb20b876"), pos);
			if (start < 0)
				break;
			// The closing marker is searched from the opening marker's position. The recorded end
			// is the index where the closing marker begins.
			int end = html.indexOf(StringDecryptor.decryptString("d8e1a370fd7df048b26e4c2b06fb067e"), start);
			if (end >= 0) {
				ranges.add(new int[] { start, end });
				// Resuming after the whole closing marker keeps its text from being read as the
				// start of the next range.
				pos = end + StringDecryptor.decryptString("d8e1a370fd7df048b26e4c2b06fb067e").length();
				continue;
			}

			// An unclosed marker covers everything up to the text length, so no later opening
			// marker needs to be looked for.
			ranges.add(new int[] { start, len });
			break;
		}

		return ranges.toArray(new int[0][]);
	}

	/**
	 * Tries three tiers in order, and within each tier the grouped pattern comes before the plain
	 * one. The fallback pattern is tried last, and the first success returns immediately. Before
	 * anything else, html is handed with a fixed string to an InvokeDispatcher call.
	 */
	public static String tagLinks(String html, String insertion) {
		InvokeDispatcher.obfuscate(253, null, new Object[] { html,
				StringDecryptor.decryptString("9a1e852567775fa25bcc8ccb5a25aed167a50ebab39b64bbf94d4d56e2d5614c") });
		int[][] skipRanges = parseSkipRanges(html);
		// The capacity leaves a little room beyond html plus insertion for the extra strings a grouped
		// insertion adds.
		StringBuilder result = new StringBuilder(html.length() + insertion.length() + 16);

		// Reusing one builder across attempts works only because each helper appends solely when
		// it returns true.
		if (appendGroupedMatch(html, result, primaryGroupedPattern, insertion, skipRanges))
			return result.toString();
		if (appendFirstUnskipped(html, result, primaryPattern, insertion, skipRanges))
			return result.toString();

		if (appendGroupedMatch(html, result, secondaryGroupedPattern, insertion, skipRanges))
			return result.toString();
		if (appendFirstUnskipped(html, result, secondaryPattern, insertion, skipRanges))
			return result.toString();

		if (appendGroupedMatch(html, result, tertiaryGroupedPattern, insertion, skipRanges))
			return result.toString();
		if (appendFirstUnskipped(html, result, tertiaryPattern, insertion, skipRanges))
			return result.toString();

		// The fallback has no grouped variant and is tried only after all three tiers fail.
		if (appendFirstUnskipped(html, result, fallbackPattern, insertion, skipRanges))
			return result.toString();

		// Reached when no pattern matched outside the skip ranges; the builder is discarded and
		// the insertion goes in front.
		return insertion + html;
	}

	/**
	 * Reads group(1), so each pattern passed here needs at least one capturing group. For a match
	 * ending at index 20, html up to index 18 is kept, characters 18 and 19 are dropped, and the
	 * added pieces are followed by html from index 20.
	 */
	private static boolean appendGroupedMatch(String html, StringBuilder result, Pattern pattern, String insertion,
			int[][] skipRanges) {
		Matcher matcher = pattern.matcher(html);

		int searchStart = 0;
		while (matcher.find(searchStart)) {
			int start = matcher.start();
			searchStart = matcher.end();
			if (isInSkipRange(start, skipRanges))
				continue;

			// The last two characters of the match are replaced by the insertion and the first captured group.
			result.append(html.substring(0, matcher.end() - 2));
			result.append(StringDecryptor.decryptString("52632cdf36e3bc12aef0d0438c65f357"));
			result.append(insertion);
			// If group 1 did not take part in the match, group(1) is null and StringBuilder
			// appends the text "null".
			result.append(StringDecryptor.decryptString("f710734350565a4d30cc3ef0875a209b")).append(matcher.group(1));
			result.append(StringDecryptor.decryptString("52632cdf36e3bc12aef0d0438c65f357"));
			result.append(html.substring(matcher.end()));
			return true;
		}

		return false;
	}

}
