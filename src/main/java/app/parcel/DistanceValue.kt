package app.parcel

/** A distance in meters (to the nearest station). */
data class DistanceValue(val meters: Int)
