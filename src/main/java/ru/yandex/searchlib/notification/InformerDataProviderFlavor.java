/*
 * Supplies weather, traffic and currency-rate informer data to callers by reading a cached
 * response and asking a background service for fresh data when it is missing or stale. fetch()
 * must run before the getters: it calls getDataForInformers, which checks the informer settings
 * and the cache, and wraps each non-null part of the response in an Impl object held in a field.
 * The getters return whatever the last successful fetch stored, which is null before any fetch or
 * when that part was absent. Update requests are throttled by the last request time and gated by
 * isUpdateAllowed.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import ru.yandex.searchlib.cache.CacheProvider;
import ru.yandex.searchlib.network.InformersDataResponse;

import unnamed.AppFactory;
import unnamed.InformerDataProvider;
import unnamed.InformerSettings;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.RatesInformerData;
import unnamed.RatesInformerDataImpl;
import unnamed.SettingsProvider;
import unnamed.TrafficInformerData;
import unnamed.TrafficInformerDataImpl;
import unnamed.WeatherInformerData;
import unnamed.WeatherInformerDataImpl;

public final class InformerDataProviderFlavor implements InformerDataProvider {
    public static final String TAG = "[YSearchLib:NotificationService]";
    private static final int CACHE_VERSION = 3;
    /**
     * The version is part of the key, so raising CACHE_VERSION makes lookups use a new key and
     * skip entries stored under the old one.
     */
    public static final String CACHE_ID = "ru.yandex.searchlib.bar.informers.v" + CACHE_VERSION;

    private final Context mContext;
    private TrafficInformerData mTrafficInformerData = null;
    private WeatherInformerData mWeatherInformerData = null;
    private RatesInformerData mRatesInformerData = null;

    public InformerDataProviderFlavor(Context context) {
        mContext = context;
    }

    @Override
    public void fetch() {
        InformersDataResponse response;
        try {
            response = getDataForInformers();
        } catch (NullPointerException exc) {
            Logger.log(TAG, " Draw Notifications: Unknown NULL POINTER EXCEPTION " + exc);
            Logger.log(TAG, " Draw Notifications: Unknown NULL POINTER EXCEPTION ", exc);
            return;
        }
        if (response == null) {
            Logger.log(TAG, " Draw Notifications: response is null");
            return;
        }
        // Each part is replaced on its own, so a part absent from the new response becomes null
        // even if it was set before.
        mWeatherInformerData = response.getWeather() != null ?
                new WeatherInformerDataImpl(response.getWeather()) : null;
        mTrafficInformerData = response.getTraffic() != null ?
                new TrafficInformerDataImpl(response.getTraffic()) : null;
        mRatesInformerData = response.getRates() != null ?
                new RatesInformerDataImpl(response.getRates()) : null;
    }

    @Override
    public TrafficInformerData getTrafficInformerData() {
        return mTrafficInformerData;
    }

    @Override
    public WeatherInformerData getWeatherInformerData() {
        return mWeatherInformerData;
    }

    @Override
    public RatesInformerData getRatesInformerData() {
        return mRatesInformerData;
    }

    /**
     * Returns the cached response, which may be outdated, or null; it never waits for new data,
     * only starts a refresh.
     */
    private InformersDataResponse getDataForInformers() {
        InformersDataResponse response = null;
        AppFactory.init();

        final InformerSettings settings = SettingsProvider.getInformerSettings();
        if (settings.isWeatherEnabled() || settings.isTrafficEnabled() || settings.isRatesEnabled()) {
            // A pending data reset is only done on connection type 1; otherwise cached data is used
            if (settings.isDataResetRequired()
                    && NetworkUtils.getConnectionType(mContext) == 1) {
                // The flag is cleared before the cache is deleted so the reset runs once; response
                // stays null and so falls into the refresh check below.
                settings.setDataResetRequired(false);
                CacheProvider.delete(CACHE_ID);
            } else {
                response = (InformersDataResponse) CacheProvider.retrieve(CACHE_ID);
            }
            if (response == null || CacheProvider.isOutdated(CACHE_ID,
                    InformerDataUpdateService.getCacheLifetime(response))) {
                final Long lastUpdate = AppFactory.getInstance().getInformerCache()
                        .getLastRequestTime();
                // A null time means no request has been made yet; otherwise at least UPDATE_PERIOD
                // milliseconds must have passed since the last one.
                if (lastUpdate == null
                        || lastUpdate + InformerDataUpdateService.UPDATE_PERIOD
                        < System.currentTimeMillis()) {
                    Logger.log(TAG, mContext.getPackageName() + " request new data for informers!");
                    requestInformersDataUpdate(settings);
                }
            }
        } else {
        }
        return response;
    }

    private void requestInformersDataUpdate(final InformerSettings settings) {
        if (!settings.isUpdateAllowed()) {
            return;
        }
        final ArrayList<String> informers = new ArrayList<String>();
        if (settings.isWeatherEnabled()) {
            // The rates informer is requested under the name "currency"; the list order is
            // weather, currency, traffic.
            informers.add("weather");
        }
        if (settings.isRatesEnabled()) {
            informers.add("currency");
        }
        if (settings.isTrafficEnabled()) {
            informers.add("traffic");
        }
        final Intent intent = new Intent(mContext, InformerDataUpdateService.class);
        intent.putStringArrayListExtra("informers_to_update", informers);
        mContext.startService(intent);
    }

}
