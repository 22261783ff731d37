package x

/**
 * The enum ordinal of a 1-based mapping value (1, a path's default counter-clockwise direction, is
 * ordinal 0). R8's when-mapping, as graphics.shape.PathRoundRectFiller reads it.
 */
object LayoutTypeMapper {
    @JvmStatic
    fun ordinalOf(mapping: Int): Int = mapping - 1
}
