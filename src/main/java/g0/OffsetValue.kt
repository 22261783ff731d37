@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.ui.geometry.Size

/** Packed Compose sizes compared and tested (R8's merged statics, as graphics.shape.ShaderBrush calls them). */
object OffsetValue {
    @JvmStatic
    fun sizeEquals(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun isEmpty(size: Long): Boolean = Size(size).isEmpty()
}
