/*
 * Sends one analytics event, searchlib_external_app_wakeup, through the MetricaLogger the caller
 * passes in. The event carries the from, purpose and extra strings as its three parameters. The
 * class keeps no state and offers only the static report method.
 */
package ru.yandex.searchlib;

import java.util.Map;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;

public abstract class WakeupLogger {

    private static final String EXTERNAL_APP_WAKEUP = "searchlib_external_app_wakeup";

    public static void reportExternalAppWakeup(MetricaLogger metricaLogger,
                                               String purpose,
                                               String from,
                                               String extra) {
        ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(3);
        Map params = paramsBuilder.params;
        params.put("from", from);
        params.put("purpose", purpose);
        params.put("extra", extra);
        metricaLogger.report(EXTERNAL_APP_WAKEUP, paramsBuilder);
    }
}
