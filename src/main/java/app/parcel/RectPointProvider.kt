package app.parcel

/**
 * Lazy initializer for a [WorldRectNative] corner: kind 0 builds the min point, any other kind the max point.
 */
internal class RectPointProvider (
        val rect: WorldRectNative,
        val kind: Int
) : () -> Any? {
    /**
     * Any kind other than 0 gives max. The result is Any?, so lazy properties built on it are
     * Any?.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> WorldPointNative(rect.rect.min)
        else -> WorldPointNative(rect.rect.max)
    }
}
