/*
 * Adds two events to the inherited search events: the bar being switched on or off, and the splash
 * closing. Both are reported the same stateless way, each with a fresh map.
 */
package unnamed;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Map;

/** The search library's events with the splash's and the bar's. */
public class Analytics2Extended extends Analytics2 {
    public void reportBarEnabled(boolean enabled) {
        final Map<String, Object> params = new HashMap<>();
        params.put("enabled", enabled);
        AppMetrica.reportEvent("searchlib_bar_enabled", params);
    }

    public void reportSplashClosed(boolean optIn, String reason) {
        final Map<String, Object> params = new HashMap<>();
        params.put("opt_in", optIn);
        // The reason is put into the map exactly as given.
        params.put("reason", reason);
        AppMetrica.reportEvent("searchlib_splash_closed", params);
    }
}
