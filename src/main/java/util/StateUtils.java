package util;

/** toString and hashCode helpers of data classes. */
public final class StateUtils {
    private StateUtils() {
    }

    public static String closeWithValue(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** One step of a data class's hash: (acc + hash(value)) * multiplier. */
    public static int mixHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashString(Object value, int acc, int multiplier) {
        return mixHash(value, acc, multiplier);
    }

    public static int addHash(Object value, int acc, int multiplier) {
        return mixHash(value, acc, multiplier);
    }
}
