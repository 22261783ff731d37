/*
 * Reports resume and pause events for an activity to AppMetrica, naming the activity by its simple
 * class name.
 */
package unnamed;

import android.app.Activity;
import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import java.util.Collections;

/** The older version's analytics session: an activity's resume and pause, reported under the app's key. */
public final class MetricaSession {
    private static String activatedKey;

    private MetricaSession() {
    }

    public static void resume(Activity activity, String apiKey) {
        // AppMetrica is activated only when the key differs from the last one activated in this
        // process, so later resumes with the same key just report. apiKey must not be null.
        if (!apiKey.equals(activatedKey)) {
            AppMetrica.activate(activity.getApplicationContext(), AppMetricaConfig.newConfigBuilder(apiKey).build());
            activatedKey = apiKey;
        }
        AppMetrica.reportEvent("session.resume", Collections.singletonMap("activity", activity.getClass().getSimpleName()));
    }

    public static void pause(Activity activity, String apiKey) {
        AppMetrica.reportEvent("session.pause", Collections.singletonMap("activity", activity.getClass().getSimpleName()));
    }
}
