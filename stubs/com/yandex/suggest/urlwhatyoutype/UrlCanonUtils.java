package com.yandex.suggest.urlwhatyoutype;

/**
 * Stand-in for the suggest SDK's URL canonicalizer (not here): the map of an ASCII character to
 * its form in a URL scheme (letters lower-cased; digits, '+', '-' and '.' kept; 0 for a character
 * that no scheme may hold).
 */
public final class UrlCanonUtils {
    public static final char[] schemeCharMap = new char[128];

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            schemeCharMap[c] = c;
            schemeCharMap[c - 'a' + 'A'] = c;
        }
        for (char c = '0'; c <= '9'; c++) {
            schemeCharMap[c] = c;
        }
        schemeCharMap['+'] = '+';
        schemeCharMap['-'] = '-';
        schemeCharMap['.'] = '.';
    }

    private UrlCanonUtils() {
    }
}
