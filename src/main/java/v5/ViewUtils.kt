package v5

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

/** Written (R8's merged statics, as graphics.shape.RoundRectOutline calls them): a round rect whose corners are all one circle's. */
object ViewUtils {
    @JvmStatic
    fun isSimple(roundRect: RoundRect): Boolean = roundRect.isSimple
}
