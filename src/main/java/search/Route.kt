/*
 * Search result that pairs two station ids as a route's two ends.
 */
package search

import app.metro.scheme2.StationId

public data class Route(
    public val from: StationId,
    public val to: StationId,
) : SearchResult()
