package app.color

/**
 * A colour space's model (ColorSpace2.model), packed as its component count in the high word and
 * its id in the low word: RGB (3, 0), XYZ (3, 1), Lab (3, 2), CMYK (4, 3).
 */
object ColorModelUtils {

    @JvmStatic
    fun isSameModel(model: Long, other: Long): Boolean = model == other

    @JvmStatic
    fun describe(model: Long): String = when (model) {
        pack(3, 0) -> "Rgb"
        pack(3, 1) -> "Xyz"
        pack(3, 2) -> "Lab"
        pack(4, 3) -> "Cmyk"
        else -> "Unknown"
    }

    private fun pack(components: Int, id: Int): Long = (components.toLong() shl 32) or (id.toLong() and 0xFFFFFFFFL)
}
