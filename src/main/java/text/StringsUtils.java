/*
 * Null-tolerant emptiness check: null and zero-length text both count as empty.
 */
package text;

/** String checks. */
public final class StringsUtils {
    private StringsUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
