/*
 * Reports a settings-change event to the metrics logger, tagged with the kind given at
 * construction, the changed setting's name and its new boolean value.
 */
package ru.yandex.searchlib.preferences.search;

import java.util.Map;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;

public class SearchSettingsStat {
    public final String kind;
    public final MetricaLogger logger;

    public SearchSettingsStat(MetricaLogger metricaLogger, String str) {
        this.logger = metricaLogger;
        this.kind = str;
    }

    public final void logSettingChanged(String str, boolean z) {
        MetricaLogger logger = this.logger;
        // Exactly three parameters are put below: kind, changed and value.
        ParamsBuilder builder = MetricaLogger.createParamsBuilder(3);
        Map params = builder.params;
        params.put("kind", this.kind);
        params.put("changed", str);
        params.put("value", z);
        logger.reportEvent("searchlib_search_settings_changed", builder);
    }
}
