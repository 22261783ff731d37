/*
 * Adapts InformerDataProviderFlavor to the InformerDataProvider interface. Fetching is passed
 * straight to the flavor, and each getter returns the flavor's data only while its informer switch
 * in the notification preferences is on.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import ru.yandex.searchlib.cache.JsonCache;
import unnamed.InformerDataProvider;
import unnamed.JsonAdapterFactory;
import unnamed.RatesInformerData;
import unnamed.TrafficInformerData;
import unnamed.WeatherInformerData;

/**
 * The older bar's informers' data of a standalone application: the cached answer or a request
 * (InformerDataProviderFlavor), each informer only while the bar's settings have it on.
 */
public class StandaloneInformerDataProvider implements InformerDataProvider {
    private final InformerDataProviderFlavor data;
    private final NotificationPreferencesWrapper preferences;

    public StandaloneInformerDataProvider(Context context, TrendRetriever trendRetriever,
                                          NotificationPreferencesWrapper preferences, String localization,
                                          JsonCache jsonCache, JsonAdapterFactory jsonAdapterFactory) {
        // Of the constructor's arguments, only the context reaches the flavor; the preferences
        // wrapper is kept for the getters' checks.
        this.data = new InformerDataProviderFlavor(context);
        this.preferences = preferences;
    }

    @Override
    public void fetch() {
        // Fetching is wholly delegated; this class only filters what the flavor returns.
        data.fetch();
    }

    @Override
    public TrafficInformerData getTrafficInformerData() {
        // The switch is read on every call, so turning an informer off hides its data at the next
        // read without a refetch. Off gives null, just as missing data does.
        return preferences.isTrafficInformerEnabled() ? data.getTrafficInformerData() : null;
    }

    @Override
    public WeatherInformerData getWeatherInformerData() {
        return preferences.isWeatherInformerEnabled() ? data.getWeatherInformerData() : null;
    }

    @Override
    public RatesInformerData getRatesInformerData() {
        return preferences.isRatesInformerEnabled() ? data.getRatesInformerData() : null;
    }
}
