package search

/**
 * Where a station row of the search comes from: the search suggest, the bookmarks (FAVORITE), the
 * most used stations (HISTORY) or the stations near the user (NEARBY).
 */
enum class StationItemType {
    SUGGEST,
    FAVORITE,
    HISTORY,
    NEARBY,
}
