package unnamed;

/** Logging of the older version's classes, through {@link Logger}. */
public final class Log {
    private Log() {
    }

    public static void debug(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void error(String tag, String message) {
        Logger.error(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Logger.exception(tag, message, error);
    }
}
