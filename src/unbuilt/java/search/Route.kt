package search

import common.StationId

/**
 * A search result pairing the origin and destination station ids.
 */
public data class Route(
    public val from: StationId,
    public val to: StationId,
) : SearchResult()
