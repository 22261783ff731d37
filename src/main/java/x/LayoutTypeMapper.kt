package x

/**
 * Written (R8's when-mapping, as graphics.shape.PathRoundRectFiller reads it): the enum ordinal of a
 * 1-based mapping value (1, a path's default counter-clockwise direction, is ordinal 0).
 */
object LayoutTypeMapper {
    @JvmStatic
    fun ordinalOf(mapping: Int): Int = mapping - 1
}
