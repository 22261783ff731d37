/*
 * Supplies location query parameters for URLs from the provider's most recent location. getParams
 * returns an empty map when no location is available. Otherwise it returns a map that
 * addLocationParams fills with coordinates, recency, accuracy and a combined ll value.
 */
package ru.yandex.searchlib.deeplinking;

import android.location.Location;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.util.LocationProviderImpl;

public class FullLocationUrlDecorator extends LocationUrlDecorator {
    @Override
    public final Map<String, String> getParams() {
        RecencyCalculator.getMaxRecency();
        Location location = this.locationProvider.getMostRecentLocation(Long.MAX_VALUE);
        if (location == null) {
            return Collections.emptyMap();
        }
        ArrayMap informerResponse2 = new ArrayMap(5);
        addLocationParams(location, informerResponse2);
        return informerResponse2;
    }

    public final void addLocationParams(Location location, ArrayMap params) {
        params.put("lat", LocationUrlDecorator.formatCoordinate(location.getLatitude()));
        params.put("lon", LocationUrlDecorator.formatCoordinate(location.getLongitude()));
        params.put("location_recency", String.valueOf(RecencyCalculator.calculateRecency(location)));
        // Accuracy uses US locale and six decimals, so 12.5 becomes "12.500000" with a dot
        // separator.
        params.put("location_accuracy", String.format(Locale.US, "%.6f", new Object[]{location.getAccuracy()}));
        // ll joins the formatted latitude and longitude with a comma, latitude first.
        params.put("ll", LocationUrlDecorator.formatCoordinate(location.getLatitude()) + "," + LocationUrlDecorator.formatCoordinate(location.getLongitude()));
    }

    public FullLocationUrlDecorator(LocationProviderImpl locationProviderImpl) {
        super(locationProviderImpl);
    }
}
