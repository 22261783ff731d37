package app.error.wrap;

/**
 * Unchecked; keeps the given cause so its stack trace still prints.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
