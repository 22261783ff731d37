/*
 * Picks the freshest last-known location from the GPS, network and passive providers, reading each
 * one only when its permission is granted. getMostRecentLocation asks
 * getPermittedLastKnownLocation for each provider, then keeps the location with the smallest
 * RecencyCalculator value that is not above maxAgeMillis. Any failure yields null instead of an
 * exception.
 */
package ru.yandex.searchlib.util;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationManager;

import ru.yandex.searchlib.deeplinking.RecencyCalculator;

public class LocationProviderImpl {

    public final Context appContext;
    public final LocationManager locationManager;

    public LocationProviderImpl(ContextWrapper context) {
        // Keeps the application context rather than the passed wrapper. getSystemService may
        // return null, and getPermittedLastKnownLocation checks for that.
        appContext = context.getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public final Location getMostRecentLocation(long maxAgeMillis) {
        try {
            final Location[] locations = new Location[] {
                    this.getPermittedLastKnownLocation(
                            LocationManager.GPS_PROVIDER,
                            Manifest.permission.ACCESS_FINE_LOCATION),
                    this.getPermittedLastKnownLocation(
                            LocationManager.NETWORK_PROVIDER,
                            Manifest.permission.ACCESS_COARSE_LOCATION),
                    this.getPermittedLastKnownLocation(
                            LocationManager.PASSIVE_PROVIDER,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
            };

            int logLevel = Log.level;
            Location mostRecentLocation = null;
            // The strict > keeps the earlier provider on ties, so at equal recency GPS beats
            // network and network beats passive. With maxAgeMillis 60000, recency values of 5000
            // and 2000 pick the second, and a value of 90000 is ignored.
            for (int i = 0; i < 3; i++) {
                Location l = locations[i];
                if (l != null) {
                    final long recency = RecencyCalculator.calculateRecency(l);

                    if (recency <= maxAgeMillis
                            && (mostRecentLocation == null
                            || RecencyCalculator.calculateRecency(mostRecentLocation) > recency)) {
                        mostRecentLocation = l;
                    }
                }
            }

            int finalLogLevel = Log.level;
            return mostRecentLocation;
        } catch (Exception ignored) {
            int logLevel = Log.level;
        }

        return null;
    }

    public final Location getPermittedLastKnownLocation(
            final String providerType,
            final String permission) {
        // The permission is checked before calling LocationManager, because reading a provider
        // without it throws SecurityException.
        if (this.locationManager != null
                && PermissionUtils.checkPermission(
                this.appContext,
                permission)) {
            try {
                return this.locationManager
                        .getLastKnownLocation(providerType);
            } catch (Exception ignored) {
                int logLevel = Log.level;
            }
        }

        return null;
    }

}
