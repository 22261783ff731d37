// Stand-in for the maker's map SDK's directions entry (its routing services are not rebuilt).
package com.yandex.mapkit.directions;

public final class DirectionsFactory {
    private static final Directions INSTANCE = new Directions();

    private DirectionsFactory() {}

    public static Directions getInstance() {
        return INSTANCE;
    }
}
