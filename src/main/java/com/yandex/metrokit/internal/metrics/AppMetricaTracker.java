/*
 * Wraps an AppMetrica internal reporter keyed by an API key. Construction activates the reporter
 * for the runtime's application context and then looks it up. trackEvent forwards named events
 * with their parameter maps to that reporter.
 */
package com.yandex.metrokit.internal.metrics;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.ReporterInternalConfig;
import com.yandex.metrica.YandexMetricaInternal;

import java.util.Map;

final class AppMetricaTracker {
    public AppMetricaTracker(String apiKey) {
        final Context applicationContext = com.yandex.runtime.Runtime.getApplicationContext();

        final ReporterInternalConfig config =
                ReporterInternalConfig.newBuilder(apiKey).build();
        // Activation runs before the lookup below, and both use the same key and context.
        YandexMetricaInternal.activateReporter(applicationContext, config);

        reporter = YandexMetricaInternal.getReporter(applicationContext, apiKey);
        // Fails construction early, so trackEvent never dereferences a null reporter.
        requireNonNull(reporter, "reporter must not be null");
    }

    public void trackEvent(String eventName, Map<String, Object> eventParameters) {
        requireNonNull(eventName, "name must not be null");
        requireNonNull(eventParameters, "params must not be null");

        reporter.reportEvent(eventName, eventParameters);
    }

    private static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    private final IReporterInternal reporter;
}
