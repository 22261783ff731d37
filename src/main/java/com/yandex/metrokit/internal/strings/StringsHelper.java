/*
 * Two static text helpers: one strips accents and lowercases a string, the other splits it into
 * word tokens.
 */
package com.yandex.metrokit.internal.strings;

import java.text.Normalizer;
import java.util.regex.Pattern;

final class StringsHelper {
    private static final Pattern WORDS_DELIMITER = Pattern.compile("\\W+");
    private static final Pattern DIACRITICAL_MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringsHelper() {
    }

    /**
     * NFD splits a letter such as é into e plus a combining mark, and the pattern then removes
     * that mark, so "Café" becomes "cafe".
     */
    public static String simplify(final String input) {
        final String nfdNormalizedString = Normalizer.normalize(input, Normalizer.Form.NFD);
        return DIACRITICAL_MARKS.matcher(nfdNormalizedString).replaceAll("").toLowerCase();
    }

    /**
     * Without the UNICODE_CHARACTER_CLASS flag, \W covers every non-ASCII character, so such
     * letters act as delimiters too. A leading delimiter also produces an empty first token.
     */
    public static String[] splitForWords(final String input) {
        return WORDS_DELIMITER.split(input);
    }
}
