package ru.yandex.searchlib.informers;

import java.util.List;

/** The informers of one response, with their times to live; at most one of each kind is read. */
public class InformersData {
    public final List<Informer> informers;
    public final TtlStore ttl;

    public InformersData(List<Informer> informers, TtlStore ttl) {
        this.informers = informers;
        this.ttl = ttl;
    }

    public static InformersData create(List<Informer> informers, TtlStore ttl) {
        return new InformersData(informers, ttl);
    }

    public TtlStore getTtl() {
        return ttl;
    }

    public RatesInformer getRates() {
        return find(informers, RatesInformer.class);
    }

    public TrafficJamInformer getTraffic() {
        return find(informers, TrafficJamInformer.class);
    }

    public WeatherInformer getWeather() {
        return find(informers, WeatherInformer.class);
    }

    /** The first informer of the given kind, or null. */
    static <T extends Informer> T find(List<Informer> informers, Class<T> kind) {
        for (Informer informer : informers) {
            if (kind.isInstance(informer)) {
                return kind.cast(informer);
            }
        }
        return null;
    }
}
