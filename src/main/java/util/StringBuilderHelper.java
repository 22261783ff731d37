package util;

/** toString and hashCode helpers of data classes: the last field and the closing text, a field's hash. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String build(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Adds a field's hash to the hash so far and multiplies by the multiplier. */
    public static int mixHash(int accumulated, int multiplier, long value) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }

    public static int mixHash(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }
}
