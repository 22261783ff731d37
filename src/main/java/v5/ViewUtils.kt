package v5

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

/** A round rect whose corners are all one circle's (R8's merged statics, as graphics.shape.RoundRectOutline calls them). */
object ViewUtils {
    @JvmStatic
    fun isSimple(roundRect: RoundRect): Boolean = roundRect.isSimple
}
