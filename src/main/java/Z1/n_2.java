package Z1;

/** R8-merged static helpers of the sign-in library; {@code p} ends a data class's toString. */
public final class n_2 {
    private n_2() {
    }

    /** Appends the last field and the closing character, and returns the text. */
    public static String p(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
