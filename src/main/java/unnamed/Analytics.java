package unnamed;

import io.appmetrica.analytics.AppMetrica;
import java.util.Collections;

/** Reports the older version's analytics events to the analytics SDK. */
public final class Analytics {
    private Analytics() {
    }

    public static void report(AnalyticsEvent event) {
        AppMetrica.reportEvent(event.eventName, Collections.emptyMap());
    }
}
