package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.informers.trend.TrendResponse;

/** The data the older bar (notification.NotificationBar) draws: each informer's, or null when there is none. */
public interface InformerDataProvider2 {
    WeatherInformerData getWeatherData();

    RatesInformerData getRatesData();

    TrafficInformerData getTrafficData();

    TrendResponse getTrendResponse();
}
