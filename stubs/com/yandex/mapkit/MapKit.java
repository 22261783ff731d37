// Stand-in for the maker's map SDK instance (its renderer and services are not rebuilt): it keeps
// whether the app has started it and the analytics ids it is given.
package com.yandex.mapkit;

public final class MapKit {
    private int starts;
    private String uuid;
    private String deviceId;
    private final MapsUiExperimentsProvider mapsUiExperimentsProvider = new MapsUiExperimentsProvider();
    private final PerformanceInfo performanceInfo = new PerformanceInfo();

    MapKit() {}

    /** The app came to the foreground: the SDK's services may run. */
    public void onStart() {
        starts++;
    }

    /** The app left the foreground. */
    public void onStop() {
        if (starts > 0) starts--;
    }

    public boolean isStarted() {
        return starts > 0;
    }

    public void setMetricaIds(String uuid, String deviceId) {
        this.uuid = uuid;
        this.deviceId = deviceId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public MapsUiExperimentsProvider getMapsUiExperimentsProvider() {
        return mapsUiExperimentsProvider;
    }

    /** The runtime's performance figures (MemoryReporter reads its coroutines). */
    public PerformanceInfo getPerformanceInfo() {
        return performanceInfo;
    }
}
