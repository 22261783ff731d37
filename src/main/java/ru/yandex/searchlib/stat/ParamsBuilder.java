/*
 * Collects event parameters in insertion order for MetricaLogger.report.
 */
package ru.yandex.searchlib.stat;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsBuilder {
    public final LinkedHashMap<String, Object> params;

    public ParamsBuilder(int initialCapacity) {
        params = new LinkedHashMap<>(initialCapacity);
    }

    public ParamsBuilder() {
        params = new LinkedHashMap<>();
    }

    /**
     * Takes the value first and the key second, the reverse of Map.put; swapping them stores under
     * the wrong key.
     */
    public final void put(Object value, String key) {
        params.put(key, value);
    }

    public final void putAll(ParamsBuilder paramsBuilder) {
        // A key already present takes the new value but keeps its original position.
        for (Map.Entry<String, Object> entry: paramsBuilder.params.entrySet()) {
            put(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public final String toString() {
        return params.toString();
    }
}
