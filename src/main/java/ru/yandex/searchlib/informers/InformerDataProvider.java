package ru.yandex.searchlib.informers;

import android.content.Context;

import java.util.Map;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.informers.trend.TrendResponse;

/**
 * The informers' data of the older widget settings screen's preview: none is cached here, so each
 * informer reads as absent and the preview shows the elements without data.
 */
public class InformerDataProvider implements InformerDataProvider2 {
    private final Context context;
    private final Map<String, SideInformer> sideInformers;

    public InformerDataProvider(Context context, Map<String, SideInformer> sideInformers) {
        this.context = context;
        this.sideInformers = sideInformers;
    }

    @Override
    public WeatherInformerData getWeatherData() {
        return null;
    }

    @Override
    public RatesInformerData getRatesData() {
        return null;
    }

    @Override
    public TrafficInformerData getTrafficData() {
        return null;
    }

    @Override
    public TrendResponse getTrendResponse() {
        return null;
    }
}
