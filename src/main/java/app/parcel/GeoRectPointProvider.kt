package app.parcel

/**
 * Lazy initializer for a [GeoRectNative]: kind 0 builds the center point, any other kind the delta.
 */
internal class GeoRectPointProvider(
        val rect: GeoRectNative,
        val kind: Int
): () -> GeoObject2 {

    /**
     * Any kind other than 0 gives the delta; each result is a new wrapper.
     */
    override fun invoke() = when (kind) {
        0 -> GeoPointNative(rect.geoRect.center)
        else -> GeoPointNative(rect.geoRect.delta)
    }
}
