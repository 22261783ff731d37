/*
 * Holds the traffic part of the informers answer as given to the constructor: the level, the
 * colour in icon, the text, the page address, the point as boxed coordinates that may be null, and
 * the two lifetimes.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerResponse;

/** The traffic informer's part of the informers server's answer (rate -1 when missing); TTL and TTV in ms. */
public class TrafficInformerResponse implements InformerResponse {
    /**
     * A negative rate fails MainInformers.isValid, so the traffic renderer then shows a dash
     * instead of a number.
     */
    public final int rate;
    public final String icon;
    public final String description;
    public final String url;
    public final Double latitude;
    public final Double longitude;
    public final long ttl;
    public final long ttv;

    public TrafficInformerResponse(int rate, String icon, String description, String url, Double latitude,
                                   Double longitude, long ttl, long ttv) {
        this.rate = rate;
        this.icon = icon;
        this.description = description;
        this.url = url;
        this.latitude = latitude;
        this.longitude = longitude;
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
