/*
 * Finds up to three routes between two stations of the scheme that SchemeManager hands in.
 * findRoutes runs shortest once with nothing banned, then once more for each transfer link of that
 * best path with only that link banned, keeping each new distinct path until three are held. The
 * paths are sorted by total seconds and each is turned into a Route oriented from the start
 * station. setScheme and findRoutes lock the same instance, so the scheme cannot be swapped during
 * a search.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Finds the routes between two stations of the current older scheme: the fastest one first, then
 * the fastest ones that avoid one of its transfers in turn, at most three, each different.
 */
public final class RouteFinder {
    private static final int MAX_ROUTES = 3;
    private static final RouteFinder INSTANCE = new RouteFinder();

    private Scheme scheme;

    public static RouteFinder getInstance() {
        return INSTANCE;
    }

    synchronized void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    public synchronized List<Route> findRoutes(Station from, Station to) {
        List<Route> routes = new ArrayList<>();
        // No routes when no scheme is set yet, an end is missing, or both ends share an id.
        if (scheme == null || from == null || to == null || from.getId() == to.getId()) {
            return routes;
        }
        List<Scheme.Link> best = shortest(from, to, Collections.<Scheme.Link>emptySet());
        if (best == null) {
            return routes;
        }
        List<List<Scheme.Link>> found = new ArrayList<>();
        found.add(best);
        for (Scheme.Link link : best) {
            if (found.size() >= MAX_ROUTES) {
                break;
            }
            // Only transfers (nonzero type) are banned in turn; a ride link is never left out.
            if (link.type != 0) {
                List<Scheme.Link> other = shortest(from, to, Collections.singleton(link));
                // Link has no equals of its own, so contains matches a path made of the very same
                // link objects, dropping a detour that comes out equal to one already found.
                if (other != null && !found.contains(other)) {
                    found.add(other);
                }
            }
        }
        // Collections.sort is stable, so paths of equal total keep the order they were found in,
        // with the unbanned best first.
        Collections.sort(found, (a, b) -> Integer.compare(duration(a), duration(b)));
        for (List<Scheme.Link> path : found) {
            routes.add(toRoute(from, path));
        }
        return routes;
    }

    /**
     * Sum of the link durations in seconds; for example, rides of 120 and 90 plus a 180 transfer
     * give 390.
     */
    private static int duration(List<Scheme.Link> path) {
        int total = 0;
        for (Scheme.Link link : path) {
            total += link.duration;
        }
        return total;
    }

    private static Route toRoute(Station from, List<Scheme.Link> path) {
        List<RouteSegment> segments = new ArrayList<>();
        Station at = from;
        for (Scheme.Link link : path) {
            // Links are stored one way but walked either way, so the next station is the end that
            // is not the current one; for example, from B a link stored as C to B leads to C.
            Station next = link.from == at ? link.to : link.from;
            segments.add(new RouteSegment(at, next, link.type, link.duration));
            at = next;
        }
        return new Route(segments);
    }

    /** Dijkstra over the links (both ways), leaving the banned ones out; null when `to` is not reached. */
    private List<Scheme.Link> shortest(Station from, Station to, Set<Scheme.Link> banned) {
        Map<Station, Integer> time = new HashMap<>();
        Map<Station, Scheme.Link> via = new HashMap<>();
        Set<Station> done = new HashSet<>();
        // Entries are {station, arrival seconds}, ordered by seconds; a station may be queued
        // several times, and the done set skips its stale copies.
        PriorityQueue<Object[]> queue = new PriorityQueue<>((a, b) -> Integer.compare((Integer) a[1], (Integer) b[1]));
        time.put(from, 0);
        queue.add(new Object[] {from, 0});
        while (!queue.isEmpty()) {
            Station at = (Station) queue.poll()[0];
            if (!done.add(at)) {
                continue;
            }
            // Stopping once the target is settled is enough, because its time and via link are
            // final.
            if (at == to) {
                break;
            }
            for (Scheme.Link link : scheme.getLinks()) {
                if (banned.contains(link) || (link.from != at && link.to != at)) {
                    continue;
                }
                Station next = link.from == at ? link.to : link.from;
                // For example, reaching a station at 300 over a 120-second link gives 420, which
                // is kept only if the neighbour has no known time or a larger one.
                int t = time.get(at) + link.duration;
                Integer known = time.get(next);
                if (known == null || t < known) {
                    time.put(next, t);
                    via.put(next, link);
                    queue.add(new Object[] {next, t});
                }
            }
        }
        if (!time.containsKey(to)) {
            return null;
        }
        List<Scheme.Link> path = new ArrayList<>();
        // Walks the via links back from the target, each step crossing to the link's other end,
        // until the start is reached.
        for (Station at = to; at != from; ) {
            Scheme.Link link = via.get(at);
            path.add(0, link);
            at = link.from == at ? link.to : link.from;
        }
        return path;
    }
}
