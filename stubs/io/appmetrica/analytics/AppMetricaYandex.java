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

    private static final String UUID = java.util.UUID.randomUUID().toString().replace("-", "");

    /** This install's analytics id: one random id for the process, as no service issues one. */
    public static String getUuid(Context context) {
        return UUID;
    }

    private static final String DEVICE_ID = java.util.UUID.randomUUID().toString().replace("-", "");

    /** This device's analytics id: one random id for the process, as no service issues one. */
    public static String getDeviceId(Context context) {
        return DEVICE_ID;
    }

    /** The reporter of the given API key; the same one for each key. */
    public static IReporterYandex getReporter(Context context, String apiKey) {
        return reporters.computeIfAbsent(apiKey, Reporter::new);
    }

    private static final Map<String, IReporterYandex> reporters = new ConcurrentHashMap<>();

    private static final class Reporter implements IReporterYandex {
        private final String apiKey;
        private final Map<String, String> environment = new ConcurrentHashMap<>();

        Reporter(String apiKey) {
            this.apiKey = apiKey;
        }

        @Override
        public void reportEvent(String name, Map<String, ?> attributes) {
            android.util.Log.d("AppMetrica", apiKey + ": " + name + " " + attributes);
        }

        @Override
        public void reportStatboxEvent(String name, Map<String, ?> attributes) {
            reportEvent(name, attributes);
        }

        @Override
        public void reportUnhandledException(Throwable throwable) {
            android.util.Log.e("AppMetrica", apiKey + ": unhandled", throwable);
        }

        @Override
        public void reportRtmError(RtmErrorEvent event) {
            android.util.Log.e("AppMetrica", apiKey + ": rtm error " + event);
        }

        @Override
        public void putAppEnvironmentValue(String key, String value) {
            if (value == null) environment.remove(key); else environment.put(key, value);
        }
    }

    public static void putErrorEnvironmentValue(String key, String value) {
        if (value == null) errorEnvironment.remove(key); else errorEnvironment.put(key, value);
    }
}
