/*
 * Builds placeholder informer data for a splash screen from app resources: traffic, weather and
 * two currency rates tied to one splash region, plus a trend entry taken from getTrendData.
 * getInformers fills the map on its first call and returns the same map on later calls. Each built
 * entry reports Long.MAX_VALUE as its TTL, so it never counts as expired.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.informers.main.BaseRatesInformerData;
import ru.yandex.searchlib.informers.main.BaseTrafficInformerData;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.util.ResUrlHelper;
import ru.yandex.searchlib.R;

public class SplashInformersData {
    public final Context context;
    /**
     * Built once in the constructor from a string resource and passed to every informer created in
     * getInformers.
     */
    public final RegionImpl region;
    /**
     * Null until getInformers first runs; later calls return this same map.
     */
    public ArrayMap informersMap;
    public final Collection items;

    public SplashInformersData(AppCompatActivity activity, Collection items) {
        context = activity.getApplicationContext();
        this.items = items;
        region = new RegionImpl(0, context.getString(R.string.searchlib_splash_region), null);
    }

    /**
     * Returns null here, so the trend key maps to null; the method is not final and can be
     * overridden.
     */
    public TrendData getTrendData() {
        return null;
    }

    public final Map getInformers() {
        if(informersMap == null) {
            // The capacity leaves room for the four fixed keys plus one per item.
            informersMap = new ArrayMap(items.size() + 4);
            informersMap.put("traffic", new BaseTrafficInformerData(context.getResources().getInteger(2131492901), context.getString(R.string.searchlib_splash_traffic_color), context.getString(R.string.searchlib_splash_traffic_description), null, getRegion()) {

                // The placeholder traffic data carries no coordinates.
                @Override
                public final Double getLatitude() {
                    return null;
                }

                @Override
                public final Double getLongitude() {
                    return null;
                }

                @Override
                public final long getTtl() {
                    return Long.MAX_VALUE;
                }
            });
            // Both themes share one bundled icon URL.
            HashMap iconUrls = new HashMap<>(2);
            String iconUrl = ResUrlHelper.buildResUrl(2131231188);
            iconUrls.put("light", iconUrl);
            iconUrls.put("dark", iconUrl);
            informersMap.put("weather", new BaseWeatherInformerData(context.getResources().getInteger(2131492902), iconUrls, context.getString(R.string.searchlib_splash_weather_description), null, getRegion()) {
                public final Integer getFeelsLikeTemperature() {
                    return null;
                }

                @Override
                public final long getTtl() {
                    return Long.MAX_VALUE;
                }
            });
            // Rate values are parsed from string resources with Float.valueOf, which throws
            // NumberFormatException if a resource is not numeric.
            informersMap.put("currency", new BaseRatesInformerData(
                    BaseRatesInformerData.CurrencyRateImpl.create(context.getString(R.string.searchlib_splash_rates_usd_currency),
                            Float.valueOf(context.getString(R.string.searchlib_splash_rates_usd_value)), context.getString(R.string.searchlib_splash_rates_usd_format), context.getString(R.string.searchlib_splash_rates_usd_trend), null),
                    BaseRatesInformerData.CurrencyRateImpl.create(context.getString(R.string.searchlib_splash_rates_eur_currency),
                            Float.valueOf(context.getString(R.string.searchlib_splash_rates_eur_value)), context.getString(R.string.searchlib_splash_rates_eur_format), context.getString(R.string.searchlib_splash_rates_eur_trend), null),
                    getRegion()) {
                @Override
                public final long getTtl() {
                    return Long.MAX_VALUE;
                }
            });
            informersMap.put("trend", getTrendData());
            // any extra item fails the expected cast
            Iterator iterator = items.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }

        }
        return informersMap;
    }

    /**
     * Not final, so a subclass can supply a different region to the informers built in
     * getInformers, which call this for each entry.
     */
    public Region getRegion() {
        return region;
    }
}
