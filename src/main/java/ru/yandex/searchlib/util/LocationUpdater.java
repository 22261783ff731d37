package ru.yandex.searchlib.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/** Asks the platform for a fresh location fix before the informers are updated. */
public class LocationUpdater {
    /** The coarse provider: a fix from the network is enough for the informers' region. */
    public static final String PROVIDER = LocationManager.NETWORK_PROVIDER;

    public final Context context;
    public final LocationManager locationManager;

    public LocationUpdater(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A listener that does nothing with a fix; the platform keeps it as the last known location. */
    public static class EmptyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
