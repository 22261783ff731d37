package graphics.shape

/**
 * Written (R8's merged name: Compose's brush base, which ShaderBrush extends, with statics): here
 * the one RoundRectOutline calls, a new empty path.
 */
abstract class TextAppearance {
    companion object {
        @JvmStatic
        fun createPath(): PathHolder = PathHolder()
    }
}
