// Stand-in for the maker's native scheme renderer (not rebuilt): a surface that draws nothing. The
// main surface places each station of its scheme at a world point made from its coordinates, so
// that a hit test near that point finds the station (and a tap there is told to the surface's
// listeners, and a tracked station is its object there, none where the surface lacks it); it also
// holds the user's placemarks, which a hit test finds over the stations.
package stub.metrokit;

import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.SchemeObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SchemeSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceListener;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadataImpl;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectStationMetadata;
import com.yandex.metrokit.scheme_window.surface.TrackingObject;
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.internal.SchemeObjectCollectionBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SchemeSurfaceObjectBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceObjectCollectionBinding;
import com.yandex.metrokit.scheme_window.surface.internal.TrackingObjectBinding;
import com.yandex.metrokit.scheme_window.surface.internal.TrackingSurfaceObjectBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(value = SurfaceBinding.class, callNativeMethodsByDefault = true)
public class ShadowSurfaceBinding {
    /** World units a degree; a hit test reaches this far from a station. */
    static final float SCALE = 10000f;
    private static final float HIT_RADIUS = 20f;

    private final List<SurfaceListener> listeners = new ArrayList<>();
    private final SurfaceObjectCollection userObjects = new SurfaceObjectCollectionBinding(Native.handle(new ShadowSurfaceObjectBinding.Placed()));
    private List<SchemeSurfaceObject> stations;
    private final Map<String, SchemeSurfaceObject> stationById = new HashMap<>();

    @RealObject
    private SurfaceBinding real;

    private List<SchemeSurfaceObject> stations() {
        if (stations == null) {
            stations = new ArrayList<>();
            SchemeData data = Native.of(real);
            if (data != null) {
                GeoPoint center = data.region.getCenter();
                for (String id : data.stations.keySet()) {
                    GeoPoint location = data.locations.get(id);
                    ShadowSurfaceObjectBinding.Placed placed = new ShadowSurfaceObjectBinding.Placed();
                    placed.position = new Point((float) (location.getLon() - center.getLon()) * SCALE,
                            (float) (center.getLat() - location.getLat()) * SCALE);
                    placed.metadata = new SurfaceObjectSchemeMetadata(SurfaceObjectSchemeMetadataImpl.fromStationMetadata(
                            new SurfaceObjectStationMetadata(id, List.of(data.serviceOf.get(id)), data.displayItem(id).getFlags())));
                    SchemeSurfaceObject station = new SchemeSurfaceObjectBinding(Native.handle(placed));
                    stations.add(station);
                    stationById.put(id, station);
                }
            }
        }
        return stations;
    }

    static Box bbox(List<SchemeSurfaceObject> objects) {
        if (objects.isEmpty()) {
            return new Box(new Point(0, 0), new Point(0, 0));
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (SchemeSurfaceObject object : objects) {
            Point p = object.getBbox().getMin();
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new Box(new Point(minX, minY), new Point(maxX, maxY));
    }

    @Implementation
    protected static NativeObject createSurfaceListener(SurfaceListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void addListener(SurfaceListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeListener(SurfaceListener listener) {
        listeners.remove(listener);
    }

    /** A tap at a world point (from the window): the object there, if any, goes to the listeners. */
    boolean tap(Point point) {
        SurfaceObject object = hitTest(point);
        if (object == null) {
            return false;
        }
        for (SurfaceListener listener : new ArrayList<>(listeners)) {
            listener.didTapSurfaceObject(object);
        }
        return true;
    }

    @Implementation
    protected TrackingSurfaceObject addTrackingObject(TrackingObject trackingObject) {
        ShadowSurfaceObjectBinding.Placed placed = new ShadowSurfaceObjectBinding.Placed();
        placed.tracked = trackingObject;
        return new TrackingSurfaceObjectBinding(Native.handle(placed));
    }

    @Implementation
    protected Box getBbox() {
        return bbox(stations());
    }

    @Implementation
    protected SchemeObjectCollection getSchemeCollection() {
        return new SchemeObjectCollectionBinding(Native.handle(stations()));
    }

    @Implementation
    protected SurfaceObjectCollection getUserCollection() {
        return userObjects;
    }

    /** The user's placemark over the point (see its collection), else the station nearest to it, if one is within reach. */
    @Implementation
    protected SurfaceObject hitTest(Point point) {
        SurfaceObject nearest = Shadow.<ShadowSurfaceObjectCollectionBinding>extract(userObjects).hitTest(point, HIT_RADIUS);
        if (nearest != null) {
            return nearest;
        }
        double best = HIT_RADIUS;
        for (SchemeSurfaceObject station : stations()) {
            Point at = station.getBbox().getMin();
            double distance = Math.hypot(at.getX() - point.getX(), at.getY() - point.getY());
            if (distance <= best) {
                best = distance;
                nearest = station;
            }
        }
        return nearest;
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected TrackingObject trackStation(String stationId) {
        stations();
        SchemeSurfaceObject station = stationById.get(stationId);
        return station == null ? null : new TrackingObjectBinding(Native.handle(station));
    }

    @Implementation
    protected TrackingObject trackStation(String stationId, String source) {
        return trackStation(stationId);
    }
}
