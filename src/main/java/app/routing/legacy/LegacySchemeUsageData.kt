package app.routing.legacy

/**
 * The latest built routes are their requests; the stations are the older database's ids.
 */
data class LegacySchemeUsageData(
    val latestBuiltRoutes: Collection<LegacyRoutingRequest>,
    val mostUsedStations: Collection<LegacyStationId>,
    val favouriteStations: Collection<LegacyStationId>
)
