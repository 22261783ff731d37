package states;

import emergency.alert.ui.ContentVisibility;

/** Checks and names of enum values that the older states hold as ints (the ordinal + 1; 0 is null). */
public final class StateUtils {
    private StateUtils() {
    }

    public static void checkNotNullEnum(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The emergency card's visibility (ContentVisibility) by name. */
    public static String visibilityName(int value) {
        return ContentVisibility.values()[value - 1].name();
    }

    /** As visibilityName, with "null" for no value. */
    public static String visibilityToString(int value) {
        return value == 0 ? "null" : visibilityName(value);
    }

    /** The last value of a data class's text form and its closing character. */
    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
