/*
 * Logs search UI events: launches via logAppOpen with the caller's kind, and suggest, navigation
 * and overlay clicks as MetricaLogger events whose parameters start with the normalized kind.
 */
package ru.yandex.searchlib.stat;

public class SearchUiStat implements ApplicationLaunchStat {

    public final MetricaLogger logger;

    public SearchUiStat(MetricaLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void logLaunch(String kind, String application, String source, String intent) {
        logger.logAppOpen(kind, application, source, intent);
    }

    public final ParamsBuilder createParams(int estimateSize, String kind) {
        // One extra slot for the kind entry; MetricaLogger.createParams adds three more, so
        // estimateSize 1 gives capacity 5.
        ParamsBuilder params = MetricaLogger.createParams(estimateSize + 1);
        params.put(MetricaLogger.toKind(kind), "kind");
        return params;
    }

    public final void logSuggestClick(String kind, String suggestType, ParamsBuilder extParams) {
        ParamsBuilder params = createParams(1, kind);
        params.put(suggestType, "type");
        if (extParams != null) {
            // Merged after type, so an extParams entry named kind or type replaces that value.
            params.putAll(extParams);
        }
        logger.report("searchlib_suggest_clicked", params);
    }

    /** An application opened from the search UI's results: which, for what query, among which packages. */
    public final void logNavigateToApplication(String kind, String query, android.content.ComponentName component,
                                               String[] packages, boolean general) {
        ParamsBuilder params = createParams(4, kind);
        params.put(query, "query");
        // Only the component's package name is sent; component must be non-null.
        params.put(component.getPackageName(), "application");
        // Packages are joined with commas, e.g. {"a", "b"} gives "a,b".
        params.put(android.text.TextUtils.join(",", packages), "packages");
        params.put(general, "general");
        logger.report("searchlib_navigate_to_application", params);
    }

    public final void logOverlayElementClick(String kind, String element) {
        ParamsBuilder params = createParams(1, kind);
        params.put(element, "element");
        logger.report("searchlib_overlay_element_click", params);
    }
}
