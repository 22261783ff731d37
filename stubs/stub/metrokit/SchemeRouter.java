// Stand-in for the maker's native router: searches routes between two stations on the graph of
// SchemeData (rides and transfer walks, times from the data, half the service interval waited at
// each boarding) and expands a route into its enter, wait, ride, transfer and exit sections.
package stub.metrokit;

import com.yandex.metrokit.LocalizedString;
import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RouteEnterSection;
import com.yandex.metrokit.scheme.data.routing.RouteExitSection;
import com.yandex.metrokit.scheme.data.routing.RouteLinkSequence;
import com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants;
import com.yandex.metrokit.scheme.data.routing.RouteRideSection;
import com.yandex.metrokit.scheme.data.routing.RouteSection;
import com.yandex.metrokit.scheme.data.routing.RouteSectionKind;
import com.yandex.metrokit.scheme.data.routing.RouteStationStop;
import com.yandex.metrokit.scheme.data.routing.RouteTransferSection;
import com.yandex.metrokit.scheme.data.routing.RouteWaitSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SchemeRouter {
    /** Routes slower than this many times the fastest one are not offered. */
    private static final int MAX_SLOWDOWN = 2;
    private static final int MAX_ROUTES = 3;
    private static final int LONG_WALK = 240;

    private final SchemeData data;

    public SchemeRouter(SchemeData data) {
        this.data = data;
    }

    /** The fastest route for each distinct set of transfers, fastest first. */
    public List<Route> routes(String from, String to) {
        List<Route> result = new ArrayList<>();
        if (from.equals(to) || !data.stations.containsKey(from) || !data.stations.containsKey(to)
                || data.closed.contains(from) || data.closed.contains(to)) {
            return result;
        }
        Map<String, List<SchemeData.Edge>> best = new LinkedHashMap<>();
        Map<String, Integer> bestTime = new LinkedHashMap<>();
        search(from, to, new ArrayList<>(), new LinkedHashSet<>(List.of(from)), best, bestTime);
        List<String> keys = new ArrayList<>(best.keySet());
        keys.sort(Comparator.comparing(bestTime::get));
        for (String key : keys) {
            int time = bestTime.get(key);
            if (result.size() < MAX_ROUTES && time <= bestTime.get(keys.get(0)) * MAX_SLOWDOWN) {
                List<String> links = new ArrayList<>();
                int transfers = 0;
                for (SchemeData.Edge edge : best.get(key)) {
                    links.add(edge.linkId());
                    transfers += edge.transfer ? 1 : 0;
                }
                result.add(new Route(from, to, time, transfers, List.of(
                        new RouteLinkSequenceVariants(List.of(new RouteLinkSequence(links))))));
            }
        }
        return result;
    }

    private void search(String at, String to, List<SchemeData.Edge> path, Set<String> seen,
                        Map<String, List<SchemeData.Edge>> best, Map<String, Integer> bestTime) {
        if (at.equals(to)) {
            StringBuilder key = new StringBuilder();
            for (SchemeData.Edge edge : path) {
                if (edge.transfer) {
                    key.append(edge.linkId()).append(';');
                }
            }
            int time = time(path);
            Integer known = bestTime.get(key.toString());
            if (known == null || time < known) {
                best.put(key.toString(), new ArrayList<>(path));
                bestTime.put(key.toString(), time);
            }
            return;
        }
        for (SchemeData.Edge edge : data.edges.getOrDefault(at, Collections.emptyList())) {
            boolean closedTransfer = edge.transfer && (data.closed.contains(edge.from) || data.closed.contains(edge.to));
            boolean lastWasTransfer = !path.isEmpty() && path.get(path.size() - 1).transfer;
            if (seen.contains(edge.to) || closedTransfer || (edge.transfer && (path.isEmpty() || lastWasTransfer))) {
                continue;
            }
            path.add(edge);
            seen.add(edge.to);
            search(edge.to, to, path, seen, best, bestTime);
            seen.remove(edge.to);
            path.remove(path.size() - 1);
        }
    }

    private int time(List<SchemeData.Edge> path) {
        int time = 0;
        boolean boarding = true;
        for (SchemeData.Edge edge : path) {
            if (!edge.transfer && boarding) {
                time += wait(edge.from);
            }
            boarding = edge.transfer;
            time += edge.time;
        }
        return time;
    }

    private int wait(String stationId) {
        return data.intervals.get(data.serviceOf.get(stationId)) / 2;
    }

    private List<SchemeData.Edge> edges(Route route) {
        List<SchemeData.Edge> path = new ArrayList<>();
        for (RouteLinkSequenceVariants variants : route.getSequences()) {
            for (String link : variants.getVariants().get(0).getLinkIds()) {
                String[] ends = link.split(">");
                for (SchemeData.Edge edge : data.edges.get(ends[0])) {
                    if (edge.to.equals(ends[1])) {
                        path.add(edge);
                    }
                }
            }
        }
        return path;
    }

    /** The alerts of every station that the route passes. */
    public List<Alert> alerts(Route route) {
        Set<Alert> alerts = new LinkedHashSet<>(data.alerts(route.getFrom()));
        for (SchemeData.Edge edge : edges(route)) {
            alerts.addAll(data.alerts(edge.to));
        }
        return new ArrayList<>(alerts);
    }

    public List<RouteSection> sections(Route route) {
        List<SchemeData.Edge> path = edges(route);
        List<RouteSection> sections = new ArrayList<>();
        long offset = 0;
        sections.add(new RouteSection(RouteSectionKind.fromEnter(
                new RouteEnterSection(data.serviceStation(route.getFrom()), 0)), 0));
        int i = 0;
        while (i < path.size()) {
            SchemeData.Edge first = path.get(i);
            if (first.transfer) {
                RouteTransferSection transfer = new RouteTransferSection(data.serviceStation(first.from),
                        data.serviceStation(first.to), Collections.emptyList(), first.time >= LONG_WALK, false,
                        Collections.emptyList(), offset, offset + first.time);
                sections.add(new RouteSection(RouteSectionKind.fromTransfer(transfer), first.time));
                offset += first.time;
                i++;
                continue;
            }
            int wait = wait(first.from);
            RouteStationStop boarding = stop(first.from, offset);
            String service = data.serviceOf.get(first.from);
            sections.add(new RouteSection(RouteSectionKind.fromWait(new RouteWaitSection(boarding,
                    (long) data.intervals.get(service), offset)), wait));
            offset += wait;
            long rideStart = offset;
            List<RouteStationStop> stops = new ArrayList<>(List.of(stop(first.from, offset)));
            Set<Alert> alerts = new LinkedHashSet<>(data.alerts(first.from));
            String previous = first.from;
            for (; i < path.size() && !path.get(i).transfer; i++) {
                offset += path.get(i).time;
                previous = path.get(i).from;
                stops.add(stop(path.get(i).to, offset));
                alerts.addAll(data.alerts(path.get(i).to));
            }
            String last = path.get(i - 1).to;
            RouteRideSection ride = new RouteRideSection(data.services.get(service), Collections.emptyList(), stops,
                    Collections.emptyList(), new ArrayList<>(alerts), List.of(direction(previous, last)));
            sections.add(new RouteSection(RouteSectionKind.fromRide(ride), offset - rideStart));
        }
        sections.add(new RouteSection(RouteSectionKind.fromExit(new RouteExitSection(
                data.serviceStation(route.getTo()), data.alerts(route.getTo()), offset)), 0));
        return sections;
    }

    private RouteStationStop stop(String stationId, long offset) {
        ServiceStation station = data.serviceStation(stationId);
        return new RouteStationStop(station.getStation().getName(), station,
                station.getStation().getStops().get(0), offset);
    }

    /** The terminal station of the service beyond `at`, going away from `previous`. */
    private LocalizedString direction(String previous, String at) {
        String from = previous;
        boolean moved = true;
        while (moved) {
            moved = false;
            for (SchemeData.Edge edge : data.edges.get(at)) {
                if (!edge.transfer && !edge.to.equals(from)) {
                    from = at;
                    at = edge.to;
                    moved = true;
                    break;
                }
            }
        }
        return data.stations.get(at).getName();
    }
}
