package graphics.shape

import android.graphics.Canvas

abstract class Outline2 {

    companion object {
        /**
         * One Canvas instance is shared by every caller.
         */
        @JvmField
        val sharedCanvas = Canvas()

        @JvmStatic
        fun toCanvas(composeCanvas: ComposeCanvas): Canvas {
            // This works only for AndroidCanvas. Any other type throws ClassCastException.
            return (composeCanvas as AndroidCanvas).a
        }
    }
}
