// Stand-in for the maker's map SDK's transport entry (its transport services are not rebuilt).
package com.yandex.mapkit.transport;

public final class TransportFactory {
    private static final Transport INSTANCE = new Transport();

    private TransportFactory() {}

    public static Transport getInstance() {
        return INSTANCE;
    }
}
