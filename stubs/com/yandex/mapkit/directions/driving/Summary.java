package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's map SDK: one driving route's summary, as a summary request reports it. */
public final class Summary {
    Summary() {}
}
