package search

import scheme.SchemeStation

/**
 * A search result wrapping a single scheme station.
 */
public data class Station(
    public val station: SchemeStation,
) : SearchResult()
