package app.parcel

import android.graphics.Rect

/**
 * A rectangle on the screen by its edges, in pixels (the special scheme's focus area: the part of
 * its view that is visible); EMPTY while the view is hidden.
 */
data class ScreenRectValue(val left: Float, val top: Float, val right: Float, val bottom: Float) : ScreenRectSource() {

    /** The edges of [rect]. */
    constructor(rect: Rect) : this(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())

    companion object {
        @JvmField
        val EMPTY = ScreenRectValue(0f, 0f, 0f, 0f)
    }
}
