package app.error.wrap;

public final class ChainedException extends RuntimeException {
    public ChainedException(int flags, String message, Exception cause) {
        // Flag bit 1 drops the message, bit 2 the cause; flags 3 drops both.
        super((flags & 1) != 0 ? null : message,
                (flags & 2) != 0 ? null : cause);
    }

    /**
     * Plain form: message and cause are both kept exactly as given.
     */
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
