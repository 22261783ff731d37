// Stand-in for the maker's native scheme library: what it keeps between calls (schemes
// downloaded, bookmarks, routing requests, the last known nearest stations, listeners).
// Static: tests reset it with reset().
package stub.metrokit;

import com.yandex.metrokit.scheme.data.NearestStation;
import com.yandex.metrokit.scheme.data.routing.RoutingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SchemeState {
    static final Set<String> downloaded = new LinkedHashSet<>();
    static final Set<String> bookmarks = new LinkedHashSet<>();
    /** Written by the router on the routing thread, read on the main thread: synchronized. */
    static final Map<String, Integer> stationUse = Collections.synchronizedMap(new LinkedHashMap<>());
    static final List<Object> listeners = new ArrayList<>();
    static List<NearestStation> nearest = new ArrayList<>();
    static volatile RoutingRequest lastRequest;

    private SchemeState() {
    }

    public static void reset() {
        downloaded.clear();
        bookmarks.clear();
        stationUse.clear();
        listeners.clear();
        nearest = new ArrayList<>();
        lastRequest = null;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> listeners(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object listener : listeners) {
            if (type.isInstance(listener)) {
                result.add((T) listener);
            }
        }
        return result;
    }
}
