/*
 * Static steps of data-class text forms: starters that wrap a prefix in a new builder, finishers
 * that append a last value and end mark and return the text, and a lookup of scheme item state
 * names.
 */
package text;

/** toString helpers of the program's data classes (outlined StringBuilder steps). */
public final class StringBuilders {
    /**
     * Ordered by enum ordinal, so index state - 1 names a state held as ordinal + 1.
     */
    private static final String[] SCHEME_ITEM_STATES = {"DEFAULT", "LOADING", "COMPLETE_LOADING", "FAILED_TO_LOAD"};

    private StringBuilders() {
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String finish(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** A scheme item's state is an enum held as its ordinal + 1; 0 stands for null. */
    public static String nameOfState(int state) {
        // Out-of-range values also give "null"; for example, 3 gives COMPLETE_LOADING, while 0 or
        // 5 gives "null".
        return state >= 1 && state <= SCHEME_ITEM_STATES.length ? SCHEME_ITEM_STATES[state - 1] : "null";
    }

    public static String describeState(int state) {
        return nameOfState(state);
    }
}
