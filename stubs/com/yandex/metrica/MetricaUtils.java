package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.location.Location;

/** Stand-in for the maker's old analytics SDK (not rebuilt): the checks and values its counter needs. */
final class MetricaUtils {
    private MetricaUtils() {
    }

    static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " should not be null");
        }
    }

    static Location createLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    // the SDK's own work ran in the app's ":Metrica" process
    static boolean isMetricaProcess(Context context) {
        return (context.getPackageName() + ":Metrica").equals(Application.getProcessName());
    }
}
