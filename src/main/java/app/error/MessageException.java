package app.error;

/**
 * Unchecked and message-only; this constructor never attaches a cause.
 */
public final class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
