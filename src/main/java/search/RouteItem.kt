/*
 * List item for a route, holding display info for both end stations.
 */
package search

public data class RouteItem(
    public val from: StationInfo,
    public val to: StationInfo,
) : SearchItem()
