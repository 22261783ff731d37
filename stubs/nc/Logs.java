package nc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the suggest SDK's helper (not here) that splits the server's additional parameters
 * ("name=value&name2=value2") into a map, in their order, and its debug log (to the Android log).
 */
public final class Logs {
    private Logs() {
    }

    public static Map<String, String> parseParams(String params) {
        Map<String, String> result = new LinkedHashMap<>();
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            result.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return result;
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
