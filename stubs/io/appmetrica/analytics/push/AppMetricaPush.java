// Stand-in for the maker's push SDK (AppMetrica Push): an outside service that is not rebuilt.
// Activation is recorded; no token is fetched and no message arrives from outside.
package io.appmetrica.analytics.push;

import android.content.Context;

public final class AppMetricaPush {
    private static volatile boolean activated;

    private AppMetricaPush() {}

    public static void activate(Context context) {
        activated = true;
    }

    /** The push tokens by service; none, since no token is fetched. */
    public static java.util.Map<String, String> getTokens() {
        return null;
    }
}
