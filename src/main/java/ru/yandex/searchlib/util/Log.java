package ru.yandex.searchlib.util;

/**
 * The library's log switch: callers read {@link #level} before they log, and {@link #d} writes a
 * debug line when the level lets it through.
 */
public final class Log {
    public static int level = android.util.Log.INFO;

    private Log() {
    }

    public static void d(String message) {
        if (level <= android.util.Log.DEBUG) {
            android.util.Log.d("SearchLib", message);
        }
    }
}
