package graphics.shape

import androidx.compose.ui.graphics.Color

/**
 * A brush applies itself to a paint at a size and alpha; a new empty path; a packed colour from
 * ARGB (R8's merged name: Compose's brush base, which ShaderBrush extends, with statics).
 */
abstract class TextAppearance {
    abstract fun applyTo(alpha: Float, requestedSize: Long, drawScope: n5.DrawScope)

    companion object {
        @JvmStatic
        fun createPath(): PathHolder = PathHolder()

        @JvmStatic
        fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()
    }
}
