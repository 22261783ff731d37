/*
 * Reports an informer click as searchlib_informer_clicked with the informer name and the kind
 * passed through MetricaLogger.toKind, which turns anything but bar or widget into an empty
 * string.
 */
package ru.yandex.searchlib.stat;

public class InformerClickStatImpl {
    public final MetricaLogger logger;

    public InformerClickStatImpl(MetricaLogger logger) {
        this.logger = logger;
    }

    public final void logClick(String kind, String informer) {
        ParamsBuilder params = MetricaLogger.createParams(2);
        params.put(informer, "informer");
        params.put(MetricaLogger.toKind(kind), "kind");
        logger.report("searchlib_informer_clicked", params);
    }
}
