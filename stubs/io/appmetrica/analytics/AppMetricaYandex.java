// Stand-in for the maker's analytics SDK (AppMetrica, the maker's own flavour): an outside service
// that is not rebuilt. It records its settings and the error environment values it is given.
package io.appmetrica.analytics;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppMetricaYandex {
    public static final Map<String, String> errorEnvironment = new ConcurrentHashMap<>();
    private static volatile AppMetricaYandexConfig config;

    private AppMetricaYandex() {}

    public static void initialize(Context context, AppMetricaYandexConfig config) {
        AppMetricaYandex.config = config;
    }

    public static void enableAnrMonitoring() {}

    public static void putErrorEnvironmentValue(String key, String value) {
        if (value == null) errorEnvironment.remove(key); else errorEnvironment.put(key, value);
    }
}
