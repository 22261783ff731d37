package helpers;

/** R8-merged checks: a failed requirement. */
public final class CloseableHelper {
    private CloseableHelper() {
    }

    /** A required value is missing: the call fails with its message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
