/*
 * Copies traffic, weather and currency-rate informer data into a ParametrizedDeepLinkBuilder as
 * string query parameters. Each method is static and skips a null data object. A parameter is
 * added only when its value is present, so the builder receives just the fields that exist.
 */
package ru.yandex.searchlib.deeplinking;

import android.text.TextUtils;

import java.util.Locale;

import ru.yandex.searchlib.informers.main.BaseRatesInformerData;
import ru.yandex.searchlib.informers.main.BaseTrafficInformerData;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerData;

public final class DefaultMainInformerDeepLinkBuilder {
    public static void addTrafficParams(ParametrizedDeepLinkBuilder parametrizedDeepLinkBuilder, TrafficInformerData trafficInformerData) {
        if (trafficInformerData != null) {
            // The data must be a BaseTrafficInformerData, because the cast reads its url field
            // directly; an empty or null url adds no trafficUrl.
            String url = ((BaseTrafficInformerData) trafficInformerData).url;
            if (!TextUtils.isEmpty(url)) {
                parametrizedDeepLinkBuilder.addParam("trafficUrl", url);
            }
            Double latitude = trafficInformerData.getLatitude();
            Double longitude = trafficInformerData.getLongitude();
            // Coordinates are sent only as a pair. With US locale and six decimals, a latitude of
            // 55.7558 becomes "55.755800", with a dot separator whatever the device locale.
            if (latitude != null && longitude != null) {
                parametrizedDeepLinkBuilder.addParam("lat", String.format(Locale.US, "%.6f", new Object[]{latitude}));
                parametrizedDeepLinkBuilder.addParam("lon", String.format(Locale.US, "%.6f", new Object[]{longitude}));
            }
        }
    }

    public static void addWeatherParams(ParametrizedDeepLinkBuilder parametrizedDeepLinkBuilder, WeatherInformerData weatherInformerData) {
        if (weatherInformerData != null) {
            String url = ((BaseWeatherInformerData) weatherInformerData).url;
            if (!TextUtils.isEmpty(url)) {
                parametrizedDeepLinkBuilder.addParam("weatherUrl", url);
            }
            Integer regionId = weatherInformerData.getRegionId();
            // A null region id adds nothing; otherwise 213 is sent as "213".
            if (regionId != null) {
                parametrizedDeepLinkBuilder.addParam("regionId", String.valueOf(regionId));
            }
        }
    }

    public static void addRatesUrlParam(ParametrizedDeepLinkBuilder parametrizedDeepLinkBuilder, RatesInformerData ratesInformerData, String informerId) {
        RatesInformerData.CurrencyRate rate;
        // Only "rates_usd" picks the USD rate; any other id, null included, picks EUR.
        if ("rates_usd".equals(informerId)) {
            rate = ratesInformerData != null ? ratesInformerData.getCurrencyRate("USD") : null;
        } else {
            rate = ratesInformerData != null ? ratesInformerData.getCurrencyRate("EUR") : null;
        }
        // A missing data object or rate leaves url null, so no ratesUrl is added; a present rate
        // must be a CurrencyRateImpl for the cast to work.
        String url = rate != null ? ((BaseRatesInformerData.CurrencyRateImpl) rate).url : null;
        if (!TextUtils.isEmpty(url)) {
            parametrizedDeepLinkBuilder.addParam("ratesUrl", url);
        }
    }
}
