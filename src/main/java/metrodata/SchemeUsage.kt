package metrodata

/**
 * A scheme's usage data from the older app version, moved into the scheme by that migration: its
 * [routes] (the last is the last routing request), its favourite ([primaryStations]) and most used
 * ([secondaryStations]) stations (app.events.DispatchTask's scheme usage migration reads it).
 */
class SchemeUsage(
    val routes: List<RecentRoute>,
    val primaryStations: List<StationRef>,
    val secondaryStations: List<StationRef>,
)

/** A route of the older version's history, [from] one station [to] another. */
class RecentRoute(val from: StationRef, val to: StationRef)

/** A station of the older version, by its numeric [id] (that version's station ids are integers). */
class StationRef(val id: Int)
