/*
 * Search result that wraps a single station from the scheme.
 */
package search

import app.metro.scheme2.StationWrapper as SchemeStation

public data class Station(
    public val station: SchemeStation,
) : SearchResult()
