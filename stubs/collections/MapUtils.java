// Stand-in for the suggest SDK's MapUtils (the maker's outside code; not served): map helpers
package collections;


import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** The map's values as strings (nulls left out). */
    public static Map<String, String> toStringMap(Map<String, ?> map) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }
}
