package g0

import androidx.compose.ui.geometry.CornerRadius

/** Written (R8's merged statics, as graphics.shape.PathRoundRectFiller calls them): a corner radius's x and y. */
object CornerRadiusUtils {
    @JvmStatic
    fun x(radius: CornerRadius): Float = radius.x

    @JvmStatic
    fun y(radius: CornerRadius): Float = radius.y
}
