package ru.yandex.searchlib.informers;

import java.util.HashMap;
import java.util.Map;

/** Each informer's time to live, by informer id. */
public class InformerTtls {
    public final Map<String, Long> ttls = new HashMap<>();

    public void put(String id, long ttl) {
        ttls.put(id, ttl);
    }

    public Map<String, Long> asMap() {
        return ttls;
    }
}
