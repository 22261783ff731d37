// Stand-in for the maker's analytics SDK (AppMetrica): a named reporter of that outside service,
// not rebuilt. Events go to the Android log; environment values are kept.
package io.appmetrica.analytics;

import java.util.Map;

public interface IReporterYandex {
    void reportEvent(String name, Map<String, ?> attributes);

    void reportStatboxEvent(String name, Map<String, ?> attributes);

    void reportUnhandledException(Throwable throwable);

    void reportRtmError(RtmErrorEvent event);

    void putAppEnvironmentValue(String key, String value);
}
