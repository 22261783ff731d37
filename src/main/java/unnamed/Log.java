package unnamed;

/** Debug logging of the older version's application class, to the Android log. */
public final class Log {
    private Log() {
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
