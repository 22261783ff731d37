package A5;

/** Joins its parts into one string, in the order given. */
public final class CharSequenceJoiner {

    private CharSequenceJoiner() {
    }

    public static String join(CharSequence... parts) {
        StringBuilder builder = new StringBuilder();
        for (CharSequence part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
