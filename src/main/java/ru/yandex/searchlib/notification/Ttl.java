package ru.yandex.searchlib.notification;

import java.util.HashMap;
import java.util.Map;

/** How long each informer of a response stays fresh, by the informer's name, in milliseconds. */
public class Ttl {
    private final Map<String, Long> ttls = new HashMap<>();

    public void put(String informer, long millis) {
        ttls.put(informer, millis);
    }

    /** {@link Long#MAX_VALUE} for an informer that the response gives no time. */
    public long get(String informer) {
        final Long ttl = ttls.get(informer);
        return ttl != null ? ttl : Long.MAX_VALUE;
    }
}
