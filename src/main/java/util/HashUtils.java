package util;

/** toString and hashCode helpers of data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishString(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** An exception message with the recycler view it is about. */
    public static String buildMessage(android.view.ViewGroup recyclerView, StringBuilder sb) {
        return sb.append(' ').append(recyclerView).toString();
    }

    /** One step of a data class's hash: (acc + value's hash) * multiplier. */
    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + (value ? 1 : 0)) * multiplier;
    }

    public static int combine(int acc, int multiplier, int value) {
        return (acc + value) * multiplier;
    }

    public static int combine(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
