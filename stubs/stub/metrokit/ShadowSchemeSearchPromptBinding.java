// Stand-in for the maker's native scheme library: the search prompt (stations near the device's
// last known location, bookmarked and most used stations, the last routing request).
package stub.metrokit;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.scheme.data.NearestStation;
import com.yandex.metrokit.scheme.data.StationDisplayItem;
import com.yandex.metrokit.scheme.data.routing.RoutingRequest;
import com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener;
import com.yandex.metrokit.scheme_manager.internal.SchemeSearchPromptBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = SchemeSearchPromptBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeSearchPromptBinding {
    private static final int NEAREST = 3;

    @RealObject
    private SchemeSearchPromptBinding real;

    /** The location manager whose updates this prompt follows, once it has started its search. */
    private LocationManager updates;

    private SchemeData data() {
        return Native.of(real);
    }

    @Implementation
    protected static NativeObject createSchemeSearchPromptListener(SchemeSearchPromptListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(SchemeSearchPromptListener listener) {
        SchemeState.listeners.add(listener);
    }

    @Implementation
    protected void removeListener(SchemeSearchPromptListener listener) {
        SchemeState.listeners.remove(listener);
    }

    @Implementation
    protected List<NearestStation> nearestStations() {
        return SchemeState.nearest;
    }

    @Implementation
    protected List<StationDisplayItem> bookmarkedStations() {
        return items(new ArrayList<>(SchemeState.bookmarks));
    }

    /**
     * Finds the stations nearest to the last known location, if there is one, and tells the
     * listeners; then again at each location that the device's providers report.
     */
    @Implementation
    protected void startSearchForNearestStations() {
        Context context = com.yandex.runtime.Runtime.getApplicationContext();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager == null ? List.<String>of() : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (location == null || known.getTime() > location.getTime())) {
                    location = known;
                }
                if (updates == null) {
                    manager.requestLocationUpdates(provider, 0L, 0f, this::findNearest, Looper.getMainLooper());
                }
            }
            updates = manager;
        } catch (SecurityException e) {
            location = null;
        }
        if (location != null) {
            findNearest(location);
        }
    }

    private void findNearest(Location location) {
        List<NearestStation> nearest = new ArrayList<>();
        for (Map.Entry<String, GeoPoint> entry : data().locations.entrySet()) {
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    entry.getValue().getLat(), entry.getValue().getLon(), distance);
            nearest.add(new NearestStation(data().displayItem(entry.getKey()), Math.round(distance[0])));
        }
        nearest.sort(Comparator.comparingInt(NearestStation::getDistance));
        SchemeState.nearest = new ArrayList<>(nearest.subList(0, Math.min(NEAREST, nearest.size())));
        for (SchemeSearchPromptListener listener : SchemeState.listeners(SchemeSearchPromptListener.class)) {
            listener.onSearchPromptNearestStationsUpdate(SchemeState.nearest);
        }
    }

    @Implementation
    protected void stopSearchForNearestStations() {
    }

    @Implementation
    protected List<StationDisplayItem> mostUsedStations() {
        Map<String, Integer> use;
        synchronized (SchemeState.stationUse) {
            use = new LinkedHashMap<>(SchemeState.stationUse);
        }
        List<String> ids = new ArrayList<>(use.keySet());
        ids.sort(Comparator.comparing(id -> -use.get(id)));
        return items(ids);
    }

    @Implementation
    protected RoutingRequest lastRoutingRequest() {
        return SchemeState.lastRequest;
    }

    private List<StationDisplayItem> items(List<String> ids) {
        List<StationDisplayItem> items = new ArrayList<>();
        for (String id : ids) {
            if (data().stations.containsKey(id)) {
                items.add(data().displayItem(id));
            }
        }
        return items;
    }
}
