package app.geometry

import android.graphics.Rect
import com.yandex.metrokit.ScreenRect

/** View rects as the scheme's screen rects (origin and size, in pixels). */
object RectExtensions {
    /** Edges become origin plus size: Rect(10, 20, 110, 70) gives 10, 20, 100, 50. */
    @JvmStatic
    fun toRectBounds(rect: Rect): ScreenRect =
        ScreenRect(rect.left.toFloat(), rect.top.toFloat(), rect.width().toFloat(), rect.height().toFloat())
}
