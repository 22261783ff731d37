/*
 * Builds named statistics events and passes them to a StatEventReporter. Each log method fills a
 * ParamsBuilder and calls report, which appends place, version and timestamp before handing the
 * map on. The default reporter discards every event until the public reporter field is replaced.
 */
package ru.yandex.searchlib.stat;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.StatEventReporter;
import ru.yandex.searchlib.util.Log;

public class MetricaLogger {
    public static final String KIND_WIDGET = "widget";
    public static final String KIND_BAR = "bar";

    public StatEventReporter reporter = new StatEventReporter() {
        @Override
        public void reportEvent(final String eventName) {
        }

        @Override
        public void reportEventWithParams(final String eventName, final LinkedHashMap params) {
        }
    };

    public static ParamsBuilder createParams(int estimateSize) {
        // Three extra slots leave room for the entries report adds; e.g. 4 gives an initial
        // capacity of 7.
        return new ParamsBuilder(estimateSize + 3);
    }

    public static ParamsBuilder createParamsBuilder(int estimateSize) {
        return createParams(estimateSize);
    }

    public static String toKind(final String kind) {
        String slKind = "";
        // Only bar and widget are kept; any other value becomes an empty string, and a null kind
        // throws NullPointerException from the string switch.
        switch (kind) {
            case KIND_BAR: {
                slKind = "bar";
                break;
            }
            case KIND_WIDGET: {
                slKind = "widget";
                break;
            }
        }
        return slKind;
    }

    public final void logAppOpen(final String kind, final String application, final String source, final String intent) {
        ParamsBuilder params = createParams(4);
        params.put(toKind(kind), "kind");
        params.put(source, "source");
        params.put(application, "application");
        // TextUtils.isEmpty(null) is true, so the value is always the intent followed by ":null",
        // e.g. "view" becomes "view:null".
        params.put(intent + ":" + (TextUtils.isEmpty(null) ? "null" : null), "intent");
        report("searchlib_application_open", params);
    }

    public final void logSplashAction(final String action, final String kind, final boolean optOutWasSeen) {
        ParamsBuilder builder = createParams(3);
        builder.put(kind, "kind");
        builder.put(optOutWasSeen, "opt_in");
        builder.put(action, "action");
        report("searchlib_splash_action", builder);
    }

    public final void logError(String text, Throwable e) {
        int level = Log.level;
        // Only text reaches the reporter, as the event name; the throwable is not forwarded.
        reporter.reportEvent(text);
    }

    public final void report(final String eventName, final ParamsBuilder builder) {
        LinkedHashMap<String, Object> params = builder.params;
        // Written into the caller's builder itself, so a reused builder already holds them and a
        // caller key of the same name is overwritten.
        params.put("place", "SearchLib");
        params.put("version", "6024000");
        // Milliseconds are truncated to whole seconds, e.g. 5,999 ms becomes 5.
        builder.put(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), "timestamp");
        int level = Log.level;
        reporter.reportEventWithParams(eventName, params);
    }

    public final void reportEvent(final String eventName, final ParamsBuilder builder) {
        report(eventName, builder);
    }

    /** The older generation's reports of a switched setting, informer or bar (event names are guesses). */
    public final void logSettingChanged(String setting, boolean enabled) {
        ParamsBuilder params = createParams(2);
        params.put(setting, "setting");
        params.put(enabled, "enabled");
        report("searchlib_setting_changed", params);
    }

    public final void logInformerEnabled(String informer, boolean enabled) {
        // Informer toggles go out as searchlib_setting_changed, with the informer name under
        // setting.
        logSettingChanged(informer, enabled);
    }

    public final void logBarEnabled(boolean enabled, int installSource) {
        ParamsBuilder params = createParams(2);
        params.put(enabled, "enabled");
        params.put(installSource, "install_source");
        report("searchlib_bar_enabled", params);
    }

    public final void logInformersUpdateFailed(String type) {
        ParamsBuilder params = createParams(1);
        params.put(type, "reason");
        report("searchlib_informers_update_schedule_failed", params);
    }
}
