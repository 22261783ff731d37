package com.yandex.mapkit.transport.masstransit;

/** Spot types */
public enum PedestrianSpotType {
    /** Unknown type */
    UNKNOWN,
    /** Gates in route geometry */
    GATES;

    /**
     * Same constants as the bicycle SpotType, but a separate, unrelated type.
     */
    private PedestrianSpotType() {}
}
