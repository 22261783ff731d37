package ru.yandex.searchlib.informers;

import java.util.HashMap;
import java.util.Map;

/** Each informer's time to live, by informer id. */
public class TtlStore {
    public final Map<String, Long> ttls = new HashMap<>();

    public void put(String id, Long ttl) {
        ttls.put(id, ttl);
    }

    public Map<String, Long> asMap() {
        return ttls;
    }
}
