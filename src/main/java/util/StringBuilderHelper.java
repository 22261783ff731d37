package util;

/** toString helper of data classes: the last field and the closing text. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String build(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }
}
