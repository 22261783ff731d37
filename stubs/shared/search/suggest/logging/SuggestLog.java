package shared.search.suggest.logging;

import android.util.Log;

/** Stand-in for the suggest SDK's debug log (the SDK is not here): off unless enabled; a line goes to the Android log. */
public final class SuggestLog {
    public static boolean enabled;

    private SuggestLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
