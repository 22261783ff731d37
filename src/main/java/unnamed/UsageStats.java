package unnamed;

/** Counts the older scheme screen's launches and built routes, reported as analytics events. */
public final class UsageStats {
    private static final UsageStats INSTANCE = new UsageStats();

    public static UsageStats getInstance() {
        return INSTANCE;
    }

    public void onLaunch() {
        Analytics.report(AnalyticsEvent.APP_LAUNCHED);
    }

    public void onRouteBuilt() {
        Analytics.report(AnalyticsEvent.ROUTE_BUILT);
    }
}
