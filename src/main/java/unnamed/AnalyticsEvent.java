package unnamed;

/** The older version's analytics events (their names are not in the project: made from the events' names). */
public enum AnalyticsEvent {
    TAXI_BANNER_SHOWN("taxi_banner.shown"),
    TAXI_BANNER_CLICKED("taxi_banner.clicked"),
    SETTINGS_OPENED("settings.opened"),
    APP_LAUNCHED("app.launched"),
    ROUTE_BUILT("route.built"),
    CITY_CHOSEN_MOSCOW("city.chosen.moscow"),
    CITY_CHOSEN_ST_PETERSBURG("city.chosen.st_petersburg"),
    CITY_CHOSEN_KIEV("city.chosen.kiev"),
    CITY_CHOSEN_KHARKOV("city.chosen.kharkov"),
    CITY_CHOSEN_MINSK("city.chosen.minsk"),
    CITY_CHOSEN_ISTANBUL("city.chosen.istanbul"),
    SETTINGS_TAXI("settings.taxi");

    final String eventName;

    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }
}
