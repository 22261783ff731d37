package app.advert

/**
 * The ad backend's environment: the debug panel's spinner picks it (0 production, 1 test), a deep
 * link names it by [value], and its value is stored under the environment preference.
 */
enum class MapRegion(val value: String) {
    PRODUCTION("prod"),
    TEST("test"),
}
