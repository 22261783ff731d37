package ru.yandex.searchlib.informers;

import java.util.List;

/** The informers of one response, with their times to live; at most one of each kind is read. */
public class InformersResponse {
    public final List<Informer> informers;
    public final InformerTtls ttls;

    public InformersResponse(List<Informer> informers, InformerTtls ttls) {
        this.informers = informers;
        this.ttls = ttls;
    }

    public InformerTtls getTtls() {
        return ttls;
    }

    public RatesInformer getRatesInformer() {
        return InformersData.find(informers, RatesInformer.class);
    }

    public TrafficJamInformer getTrafficInformer() {
        return InformersData.find(informers, TrafficJamInformer.class);
    }

    public WeatherInformer getWeatherInformer() {
        return InformersData.find(informers, WeatherInformer.class);
    }
}
