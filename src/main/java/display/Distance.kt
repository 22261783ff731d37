package display

/** A distance to show beside a row (a station near the user), in metres. */
data class Distance(val meters: Double)
