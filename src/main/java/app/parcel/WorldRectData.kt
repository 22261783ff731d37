/*
 * Plain WorldRect whose two corners are WorldPointData values; it is not itself Parcelable.
 */
package app.parcel

import geometry.WorldRect

internal data class WorldRectData(
    override val min: WorldPointData,
    override val max: WorldPointData
) : WorldRect() {
    override fun toString() = "WorldRectByData(min=$min, max=$max)"
}
