/*
 * Appends the device's last known coordinates to a Uri builder as lat and lon query parameters. It
 * adds nothing when coarse permission, the location service or a cached fix is missing, and it
 * only reads cached fixes.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

/** Adds the device's last known place (network or GPS) to a request, where the app may read it. */
public class LocationUtils {
    private final Context context;

    public LocationUtils(Context context) {
        // Only the application context is kept, so this object does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public void applyLocation(Uri.Builder builder) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // GPS is tried only when the network provider has no cached fix and fine location is also
        // granted.
        if (location == null && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            builder.appendQueryParameter("lat", String.valueOf(location.getLatitude()))
                    .appendQueryParameter("lon", String.valueOf(location.getLongitude()));
        }
    }
}
