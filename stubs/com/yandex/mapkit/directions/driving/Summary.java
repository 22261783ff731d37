package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's map SDK: one driving route's summary, as a summary request reports it. */
public final class Summary {
    private final Weight weight;

    Summary(Weight weight) {
        this.weight = weight;
    }

    /** The route's time (and its other measures). */
    public Weight getWeight() {
        return weight;
    }
}
