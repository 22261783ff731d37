package search

/** Where a station row of the search comes from: the search suggest or the prompt's lists. */
enum class StationSource {
    SUGGEST,
    BOOKMARK,
    NEARBY,
    FREQUENTLY_USED,
}
