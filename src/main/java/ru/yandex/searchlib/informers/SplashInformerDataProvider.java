/*
 * Serves the splash bar preview's data from SplashInformersData's informer map, by the keys
 * "weather", "currency" and "traffic", casting each entry to its data type. A missing key gives
 * null, and an entry of another type fails the cast with ClassCastException. The trend is always
 * null.
 */
package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.informers.trend.TrendResponse;

/** The oldest splash's bar preview data: the splash's sample informers (SplashInformersData); no trend. */
public final class SplashInformerDataProvider implements InformerDataProvider2 {
    private final SplashInformersData data;

    public SplashInformerDataProvider(SplashInformersData data) {
        this.data = data;
    }

    @Override
    public WeatherInformerData getWeatherData() {
        return (WeatherInformerData) data.getInformers().get("weather");
    }

    @Override
    public RatesInformerData getRatesData() {
        return (RatesInformerData) data.getInformers().get("currency");
    }

    @Override
    public TrafficInformerData getTrafficData() {
        return (TrafficInformerData) data.getInformers().get("traffic");
    }

    @Override
    public TrendResponse getTrendResponse() {
        return null;
    }
}
