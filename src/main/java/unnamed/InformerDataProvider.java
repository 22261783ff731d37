package unnamed;

/** The older bar's informers' data: fetched at once, then read by informer (null when absent). */
public interface InformerDataProvider {
    void fetch();

    TrafficInformerData getTrafficInformerData();

    WeatherInformerData getWeatherInformerData();

    RatesInformerData getRatesInformerData();
}
