// Stand-in for the maker's analytics SDK (AppMetrica): an outside service that is not rebuilt.
// Activation is recorded.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

public final class AppMetrica {
    private static volatile AppMetricaConfig config;

    private AppMetrica() {}

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {}
}
