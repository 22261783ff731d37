/*
 * Compares two strings where either one may be null.
 */
package ru.yandex.searchlib.util;

public abstract class StringUtils {

    public static boolean equalsNullable(final String a, final String b) {
        // This also covers the case where both are null, which counts as equal.
        if (a == b) {
            return true;
        }
        if ((a == null) || (b == null)){
            return false;
        }
        return a.equals(b);
    }
}
