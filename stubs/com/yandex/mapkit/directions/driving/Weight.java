package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.LocalizedValue;

/** Stand-in for the maker's map SDK: a driving route's measures (the program reads its times). */
public final class Weight {
    private final LocalizedValue time;
    private final LocalizedValue timeWithTraffic;

    Weight(LocalizedValue time, LocalizedValue timeWithTraffic) {
        this.time = time;
        this.timeWithTraffic = timeWithTraffic;
    }

    /** The time the route takes, in seconds. */
    public LocalizedValue getTime() {
        return time;
    }

    /** The time the route takes in the traffic of the moment, in seconds (the taxi route's time). */
    public LocalizedValue getTimeWithTraffic() {
        return timeWithTraffic;
    }
}
