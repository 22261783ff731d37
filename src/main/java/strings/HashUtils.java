package strings;

/** toString helper of data classes: the last long field and the closing character. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String appendLongAndBuild(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
