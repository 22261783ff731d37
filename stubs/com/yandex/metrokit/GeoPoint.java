// Stand-in for the maker's scheme library (native code not available): a plain value struct.
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class GeoPoint implements Serializable {
    private double lat;
    private double lon;

    public GeoPoint() {
    }

    public GeoPoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public void serialize(Archive archive) {
        lat = archive.add(lat);
        lon = archive.add(lon);
    }
}
