// Stand-in for the maker's analytics SDK (AppMetrica): an error event for its real-time monitoring,
// a message with its environment (`IReporterYandex.reportRtmError`).
package io.appmetrica.analytics;

import java.util.Map;

public final class RtmErrorEvent {
    public final String message;
    public final Map<String, String> environment;

    public RtmErrorEvent(String message, Map<String, String> environment) {
        this.message = message;
        this.environment = environment;
    }

    @Override
    public String toString() {
        return message + " " + environment;
    }
}
