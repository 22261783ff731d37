package text;

/** toString helper of the program's data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }
}
