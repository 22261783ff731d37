package app.parcel.creators

/** A parcel of one tagged int (kind 24). */
data class IntParams(val id: Int)
