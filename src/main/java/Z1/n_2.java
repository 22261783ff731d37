package Z1;

/**
 * R8-merged static helpers of the sign-in library; {@code p} ends a data class's toString; {@code g} reads
 * a bundle's parcelable of a class (the auth-SDK arguments' uid, {@code m4.PassportUtils.parseAuthArguments}).
 */
public final class n_2 {
    private n_2() {
    }

    /** The parcelable under {@code key} where it is of {@code clazz}, else null. */
    public static Object g(android.os.Bundle bundle, Class<?> clazz, String key) {
        Object value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? value : null;
    }

    /** Appends the last field and the closing character, and returns the text. */
    public static String p(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
