package unnamed;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A route found on the older scheme: its segments from the first station on, in order. */
public final class Route {
    @NonNull
    private final List<RouteSegment> segments;

    public Route(@NonNull List<RouteSegment> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    @NonNull
    public List<RouteSegment> getSegments() {
        return segments;
    }
}
