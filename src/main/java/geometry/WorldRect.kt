package geometry

import app.parcel.WorldPoint

/** A rect in the scheme's world coordinates, from its [min] to its [max] corner. */
abstract class WorldRect {
    abstract val min: WorldPoint
    abstract val max: WorldPoint
}
