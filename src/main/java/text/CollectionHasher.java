/*
 * Static string joins built on StringBuilder or the + operator, with no shared state.
 */
package text;

/** String concatenation helpers (outlined StringBuilder steps). */
public final class CollectionHasher {
    private CollectionHasher() {
    }

    /**
     * Appends each part in order; no parts give an empty string, and a null part appends as
     * "null".
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatNumber(int number, String suffix) {
        return number + suffix;
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
