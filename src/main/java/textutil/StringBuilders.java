/*
 * Static StringBuilder steps for toString code: start or withNumber opens a builder, then
 * closeWithFlag or finishWithBoolean appends a boolean and one closing char and returns the
 * finished string.
 */
package textutil;

/** toString helpers of the program's data classes (outlined StringBuilder steps). */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Example: withNumber(3, "id=", ", ") gives a builder holding "id=3, ".
     */
    public static StringBuilder withNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static String closeWithFlag(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishWithBoolean(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }
}
