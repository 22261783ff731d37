package unnamed;

/** The older version's analytics events (their names are in no file: written from the events' names). */
public enum AnalyticsEvent {
    TAXI_BANNER_SHOWN("taxi_banner.shown"),
    TAXI_BANNER_CLICKED("taxi_banner.clicked");

    final String eventName;

    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }
}
