package logging;

import android.util.Log;

/** Stand-in for the suggest SDK's logger (the SDK is not here): a warning goes to the Android log. */
public final class SdkLog {
    private SdkLog() {
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
