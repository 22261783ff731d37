/*
 * Holds the weather informer's part of a server answer as public final fields that the constructor
 * sets once and nothing changes later. getTtl fulfils InformerResponse, while getTtv is an
 * accessor that only this class adds.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerResponse;

/** The weather informer's part of the informers server's answer; TTL and TTV in ms. */
public class WeatherInformerResponse implements InformerResponse {
    public final Temperature temperature;
    public final String iconId;
    public final String message;
    public final String url;
    /**
     * This is a boxed Integer, so it can hold null when no region id is given.
     */
    public final Integer geoId;
    public final long ttl;
    public final long ttv;

    public WeatherInformerResponse(Temperature temperature, String iconId, String message, String url,
                                   Integer geoId, long ttl, long ttv) {
        this.temperature = temperature;
        this.iconId = iconId;
        this.message = message;
        this.url = url;
        this.geoId = geoId;
        this.ttl = ttl;
        this.ttv = ttv;
    }

    @Override
    public long getTtl() {
        return ttl;
    }

    public long getTtv() {
        return ttv;
    }
}
