/*
 * An immutable pair of latitude and longitude with value equality.
 */
package com.yandex.passport.internal.common;

public final class Location2 {
    public final double lat;
    public final double lon;

    public Location2(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location2)) {
            return false;
        }
        Location2 location2 = (Location2) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the bit-based Double.hashCode.
        return Double.compare(this.lat, location2.lat) == 0 && Double.compare(this.lon, location2.lon) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is lat's hash times 31 plus lon's, so swapping lat and lon usually changes it.
        return Double.hashCode(this.lon) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public final String toString() {
        return "Location(lat=" + this.lat + ", lon=" + this.lon + ")";
    }
}
