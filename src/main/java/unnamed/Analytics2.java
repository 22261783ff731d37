/*
 * Reports four search-screen events to the analytics SDK. Each one is a single static call that
 * carries its own new parameter map. The class keeps no state, so any instance will do and the
 * calls need no order.
 */
package unnamed;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Map;

/** The older search screen's events, reported to the analytics SDK. */
public class Analytics2 {
    public void reportQuerySubmitted() {
        AppMetrica.reportEvent("searchlib_query_submitted", new HashMap<String, Object>());
    }

    public void reportSuggestClick(int itemType, boolean fromHistory) {
        final Map<String, Object> params = new HashMap<>();
        // The item type goes in as an Integer and the history flag as a Boolean.
        params.put("type", itemType);
        params.put("history", fromHistory);
        AppMetrica.reportEvent("searchlib_suggest_click", params);
    }

    public void reportNotificationOpened() {
        AppMetrica.reportEvent("searchlib_notification_opened", new HashMap<String, Object>());
    }

    public void reportSplashShown(boolean optIn) {
        final Map<String, Object> params = new HashMap<>();
        params.put("opt_in", optIn);
        AppMetrica.reportEvent("searchlib_splash_shown", params);
    }
}
