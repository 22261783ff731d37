package app.intents

import android.graphics.Rect
import app.geometry.RectExtensions
import com.yandex.metrokit.ScreenRect

internal class FocusRectVisibilityMapper(
    val repository: ShowcaseViewHolder,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Mode 0 reports whether the container is visible; any other mode maps that flag to a rect.
        return when (mode) {
            0 -> repository.container.visibility == 0
            else -> {
                // Throws ClassCastException unless fed mode 0's Boolean output, so the two modes
                // must run in that order.
                val isVisible = input as Boolean
                if (isVisible) RectExtensions.toRectBounds(Rect().also { repository.container.getGlobalVisibleRect(it) }) else ScreenRect(0f, 0f, 0f, 0f)
            }
        }
    }
}
