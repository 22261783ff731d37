package app.routing.legacy

/**
 * Each latest built route pairs a string with its request.
 */
data class LegacySchemeUsageData(
    val latestBuiltRoutes: Collection<Pair<String, LegacyRoutingRequest>>,
    val mostUsedStations: Collection<String>,
    val favouriteStations: Collection<LegacyStationId>
)
