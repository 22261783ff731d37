// Stand-in for the maker's native scheme library: the geographic points of the stations that a
// route's sections pass, in order.
package stub.metrokit;

import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.routing.RouteSection;
import com.yandex.metrokit.scheme.data.routing.RouteSectionKind;
import com.yandex.metrokit.scheme.data.routing.RouteSectionUtils;
import com.yandex.metrokit.scheme.data.routing.RouteStationStop;
import com.yandex.mapkit.geometry.Point;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = RouteSectionUtils.class, callNativeMethodsByDefault = true)
public class ShadowRouteSectionUtils {
    @Implementation
    protected static List<Point> getStationsPoint(List<RouteSection> sections) {
        List<String> stations = new ArrayList<>();
        for (RouteSection section : sections) {
            RouteSectionKind kind = section.getKind();
            if (kind.getEnter() != null) {
                add(stations, kind.getEnter().getEnterStation());
            } else if (kind.getRide() != null) {
                for (RouteStationStop stop : kind.getRide().getStationStops()) {
                    add(stations, stop.getStation());
                }
            } else if (kind.getTransfer() != null) {
                add(stations, kind.getTransfer().getFrom());
                add(stations, kind.getTransfer().getTo());
            } else if (kind.getExit() != null) {
                add(stations, kind.getExit().getExitStation());
            }
        }
        List<Point> points = new ArrayList<>();
        for (String id : stations) {
            GeoPoint location = SchemeData.get().locations.get(id);
            if (location != null) {
                points.add(new Point(location.getLat(), location.getLon()));
            }
        }
        return points;
    }

    private static void add(List<String> stations, ServiceStation station) {
        String id = station.getStation().getId();
        if (stations.isEmpty() || !stations.get(stations.size() - 1).equals(id)) {
            stations.add(id);
        }
    }
}
