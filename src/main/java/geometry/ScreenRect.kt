package geometry

/** A rect on the screen, in pixels, as a view's global visible rect gives it. */
data class ScreenRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
