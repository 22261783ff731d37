// Stand-in for the maker's analytics SDK (AppMetrica): an outside service that is not rebuilt.
// Activation is recorded; events go to the Android log and nowhere else.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class AppMetrica {
    private static volatile AppMetricaConfig config;

    private AppMetrica() {}

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }

    public static void reportEvent(String name, Map<String, ?> attributes) {
        Log.d("AppMetrica", attributes.isEmpty() ? name : name + " " + attributes);
    }

    public static void reportEvent(String name, String json) {
        Log.d("AppMetrica", name + " " + json);
    }

    public static void enableActivityAutoTracking(Application application) {}
}
