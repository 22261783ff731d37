package g.a;

import android.util.Log;

/**
 * Stand-in for the older version's logging library (R8 name; the library is not served): a debug
 * line to the Android log, formatted with the given arguments.
 */
public final class a_2 {

    public static void a(String message, Object... args) {
        Log.d("Metro", args.length == 0 ? message : String.format(message, args));
    }
}
