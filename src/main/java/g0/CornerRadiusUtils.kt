package g0

import androidx.compose.ui.geometry.CornerRadius

/** A corner radius's x and y (R8's merged statics, as graphics.shape.PathRoundRectFiller calls them). */
object CornerRadiusUtils {
    @JvmStatic
    fun x(radius: CornerRadius): Float = radius.x

    @JvmStatic
    fun y(radius: CornerRadius): Float = radius.y
}
