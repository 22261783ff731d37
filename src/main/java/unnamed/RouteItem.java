/*
 * Holds the two ends of a history entry, both required, with a one-line label.
 */
package unnamed;

import androidx.annotation.NonNull;

/** A From/To pair of the older route history. */
public final class RouteItem {
    @NonNull
    private final Station from;
    @NonNull
    private final Station to;

    public RouteItem(@NonNull Station from, @NonNull Station to) {
        this.from = from;
        this.to = to;
    }

    @NonNull
    public Station getFrom() {
        return from;
    }

    @NonNull
    public Station getTo() {
        return to;
    }

    @Override
    public String toString() {
        // The label joins both station names with an em dash, for example "A — B".
        return from.getName() + " \u2014 " + to.getName();
    }
}
