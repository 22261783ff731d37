// Stand-in for the maker's map SDK (not available): its last-known-location helper. No location
// service runs here, so no fix is known and callers take their "no location" path.
package com.yandex.mapkit.location;

public final class LocationManagerUtils {
    private LocationManagerUtils() {}

    public static Location getLastKnownLocation() {
        return null;
    }
}
