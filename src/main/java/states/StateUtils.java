package states;

import emergency.alert.ui.ContentVisibility;
import routedetails.RouteContentState;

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

    /** As checkNotNullEnum, for the older route list's content state (RouteWithDetailsItem). */
    public static void checkStateNotNull(int value, String name) {
        checkNotNullEnum(value, name);
    }

    /** The route card's content state (RouteContentState) by name. */
    public static String stateName(int value) {
        return RouteContentState.values()[value - 1].name();
    }

    /** As stateName, with "null" for no value. */
    public static String stateToString(int value) {
        return value == 0 ? "null" : stateName(value);
    }

    /** The last value of a data class's text form and its closing character. */
    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
