package graphics.shape

import android.graphics.Canvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.nativeCanvas

abstract class Outline2 {

    companion object {
        /**
         * One Canvas instance is shared by every caller.
         */
        @JvmField
        val sharedCanvas = Canvas()

        @JvmStatic
        fun toCanvas(composeCanvas: ComposeCanvas): Canvas {
            // This works only for Compose's AndroidCanvas. Any other type throws ClassCastException.
            return composeCanvas.nativeCanvas
        }
    }
}
