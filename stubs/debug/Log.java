// Stand-in for the suggest SDK's Log (the maker's outside code; not served): the SDK's log, to the platform's
package debug;


public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void w(String tag, String message, Throwable e) {
        android.util.Log.w(tag, message, e);
    }

    public static void e(String tag, String message, Throwable e) {
        android.util.Log.e(tag, message, e);
    }
}
