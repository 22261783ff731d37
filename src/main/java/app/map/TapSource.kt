package app.map

/** Where a station was tapped or picked from; the station card's analytics report it by name. */
enum class TapSource {
    NONE,
    SCHEME,
    SUGGEST,
    SEARCH,
    ROUTE_DETAILS,
    STATION_CARD,
    LONG_TAP,
    ALTERNATIVE,
}
