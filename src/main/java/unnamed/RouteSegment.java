package unnamed;

import androidx.annotation.NonNull;

/**
 * A segment of an older route between two stations: a ride along a line (type 0) or a transfer
 * (any other type), with its duration in seconds.
 */
public final class RouteSegment {
    @NonNull
    private final Station first;
    @NonNull
    private final Station second;
    private final int type;
    private final int duration;

    public RouteSegment(@NonNull Station first, @NonNull Station second, int type, int duration) {
        this.first = first;
        this.second = second;
        this.type = type;
        this.duration = duration;
    }

    /** The end of the segment that is not the given one. */
    @NonNull
    public Station getOtherStation(@NonNull Station station) {
        return station == first ? second : first;
    }

    @NonNull
    public Station getFrom() {
        return first;
    }

    @NonNull
    public Station getTo() {
        return second;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
