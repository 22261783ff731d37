/*
 * Small shared steps for data classes' toString code: start a builder with a prefix, append a
 * value with its closing characters, and name a focus type that is held as an int.
 */
package ag;

/** toString helpers of the program's data classes (outlined StringBuilder steps). */
public final class StringBuilders {
    /**
     * Indexed by the focus type minus 1, so the order here fixes each value's code.
     */
    private static final String[] FOCUS_TYPES = {"NEAREST", "ON_CURRENT"};

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String finishWithBoolean(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendBooleanAndFinish(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    /**
     * Appends the value, then its closing quote, then the next field's label, and returns the
     * builder for chaining.
     */
    public static StringBuilder appendValue(StringBuilder sb, Object value, char quote, String next) {
        return sb.append(value).append(quote).append(next);
    }

    /** The focus type is an enum held as its ordinal + 1; 0 stands for null. */
    public static String focusTypeName(int focusType) {
        // Any value outside 1..2 also gives "null": 2 gives "ON_CURRENT", while 3 or -1 give
        // "null".
        return focusType >= 1 && focusType <= FOCUS_TYPES.length ? FOCUS_TYPES[focusType - 1] : "null";
    }

    public static String focusTypeToString(int focusType) {
        return focusTypeName(focusType);
    }
}
