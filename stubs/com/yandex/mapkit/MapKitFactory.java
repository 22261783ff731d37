// Stand-in for the maker's map SDK entry point (MapKit): the key and the start are recorded; the
// map renderer itself is not rebuilt.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static volatile String apiKey;
    private static volatile boolean initialized;
    private static MapKit instance;

    private MapKitFactory() {}

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (apiKey == null) throw new AssertionError("MapKitFactory.setApiKey() must be called before initialize()");
        initialized = true;
    }

    /** The one SDK instance; initialize() must have run. */
    public static synchronized MapKit getInstance() {
        if (!initialized) throw new AssertionError("MapKitFactory.initialize() must be called before getInstance()");
        if (instance == null) instance = new MapKit();
        return instance;
    }
}
