package unnamed;

/** Debug logging of the older version's activities, to the Android log. */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
