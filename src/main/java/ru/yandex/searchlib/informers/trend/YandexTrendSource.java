/*
 * Builds the trend server's request address from a string resource as the base. It adds the
 * language every time and adds the user id and a recent location only when they are available.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.deeplinking.RecencyCalculator;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.util.Utils;

/** The trend server's request: the user's id, language and, when known, a recent location. */
public class YandexTrendSource {
    public final Context context;
    public final IdsProvider idsProvider;
    public final LocationProviderImpl locationProvider;
    public final TrendConfig trendConfig;

    public YandexTrendSource(Context context, IdsProvider idsProvider, LocationProviderImpl locationProvider,
                             TrendConfig trendConfig) {
        // Keeping the application context stops this long-lived source from holding on to a
        // shorter-lived one such as an Activity.
        this.context = context.getApplicationContext();
        this.idsProvider = idsProvider;
        this.locationProvider = locationProvider;
        this.trendConfig = trendConfig;
    }

    public Uri createUrl() {
        final Uri.Builder builder = Uri.parse(context.getString(R.string.searchlib_trend_url)).buildUpon()
                .appendQueryParameter("lang", Utils.getLanguage(context));
        final String uuid = idsProvider.getId();
        // Without an id the uuid parameter is left out instead of being sent empty.
        if (uuid != null) {
            builder.appendQueryParameter("uuid", uuid);
        }
        // Only a location no older than RecencyCalculator's maximum recency counts, so a stale fix
        // sends no coordinates.
        final Location location = locationProvider.getMostRecentLocation(RecencyCalculator.getMaxRecency());
        if (location != null) {
            // Latitude and longitude are added together as plain decimal strings, for example
            // lat=55.75&lon=37.61.
            builder.appendQueryParameter("lat", String.valueOf(location.getLatitude()))
                    .appendQueryParameter("lon", String.valueOf(location.getLongitude()));
        }
        return builder.build();
    }
}
