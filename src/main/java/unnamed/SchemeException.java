package unnamed;

/** The older scheme could not be read (no scheme file, or a broken one), or its state not saved. */
public class SchemeException extends RuntimeException {
    public SchemeException(String message) {
        super(message);
    }

    public SchemeException(String message, Throwable cause) {
        super(message, cause);
    }
}
