/*
 * Thin static wrappers over android.util.Log that write under the caller's tag or the shared
 * SearchLib tag. Only debug checks the debugEnabled flag; every other method writes whatever the
 * flag holds.
 */
package unnamed;

/** Debug logging of the library's older classes, to the Android log. */
public final class Logger {
    private static final String TAG = "SearchLib";

    /** Whether debug lines are written; the application's configuration sets it when the library starts. */
    public static volatile boolean debugEnabled = true;

    private Logger() {
    }

    public static void log(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable error) {
        android.util.Log.d(tag, message, error);
    }

    /**
     * Asks the Android log whether the SearchLib tag is loggable at INFO; debugEnabled plays no
     * part.
     */
    public static boolean isAlwaysEnabled() {
        return android.util.Log.isLoggable(TAG, android.util.Log.INFO);
    }

    public static void logAlways(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    /**
     * Info messages go out at debug level through log, so they ignore debugEnabled and are never
     * written at INFO.
     */
    public static void info(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            android.util.Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void exception(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    /**
     * Logs under the shared tag, with the throwable's toString as the message and its stack trace
     * attached.
     */
    public static void logError(Throwable error) {
        android.util.Log.e(TAG, error.toString(), error);
    }
}
