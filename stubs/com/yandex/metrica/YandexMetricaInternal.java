// Stand-in for the maker's analytics SDK (not rebuilt): reporters that send nothing.
package com.yandex.metrica;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class YandexMetricaInternal {
    private static final Map<String, Reporter> REPORTERS = new HashMap<>();

    private YandexMetricaInternal() {
    }

    public static synchronized void activateReporter(Context context, ReporterInternalConfig config) {
        if (!REPORTERS.containsKey(config.apiKey)) {
            REPORTERS.put(config.apiKey, new Reporter());
        }
    }

    public static synchronized IReporterInternal getReporter(Context context, String apiKey) {
        return REPORTERS.get(apiKey);
    }

    static final class Reporter implements IReporterInternal {
        /**
         * Drops the event; the SDK's reporters send it to the analytics service.
         */
        @Override
        public void reportEvent(String eventName, Map<String, Object> eventParameters) {
        }
    }
}
