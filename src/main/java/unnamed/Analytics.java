package unnamed;

import android.app.Activity;
import android.content.Context;

import ru.yandex.metro.R;

import io.appmetrica.analytics.AppMetrica;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Reports the older version's analytics events to the analytics SDK. */
public final class Analytics {
    private Analytics() {
    }

    /** An activity's session resumes (or pauses below), under the app's analytics key. */
    public static void activityResumed(Activity activity) {
        MetricaSession.resume(activity, activity.getString(R.string.appmetrica_api_key));
    }

    public static void activityPaused(Activity activity) {
        MetricaSession.pause(activity, activity.getString(R.string.appmetrica_api_key));
    }

    /** The older single-ticket NFC screen's session, reported with its name and source (the context activates nothing more). */
    public static void trackSession(Context context, String session, String source) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("session", session);
        attributes.put("source", source);
        AppMetrica.reportEvent("session.track", attributes);
    }

    public static void send(AnalyticsEvent event) {
        report(event);
    }

    /** An event with its parameters as JSON (sent as they are). */
    public static void send(AnalyticsEvent event, String json) {
        AppMetrica.reportEvent(event.eventName, json);
    }

    public static void report(AnalyticsEvent event) {
        AppMetrica.reportEvent(event.eventName, Collections.emptyMap());
    }
}
