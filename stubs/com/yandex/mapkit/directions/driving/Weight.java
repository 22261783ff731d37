package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.LocalizedValue;

/** Stand-in for the maker's map SDK: a driving route's measures (the program reads its time). */
public final class Weight {
    private final LocalizedValue time;

    Weight(LocalizedValue time) {
        this.time = time;
    }

    /** The time the route takes, in seconds. */
    public LocalizedValue getTime() {
        return time;
    }
}
