package app.intents

import android.graphics.Rect

internal class FocusRectVisibilityMapper(
    val repository: ShowcaseViewHolder,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Mode 0 reports whether the container is visible; any other mode maps that flag to the rects
        // the card takes from the scheme's focus area (its visible rect, none while hidden).
        return when (mode) {
            0 -> repository.container.visibility == 0
            else -> {
                // Throws ClassCastException unless fed mode 0's Boolean output, so the two modes
                // must run in that order.
                val isVisible = input as Boolean
                if (isVisible) listOf(Rect().also { repository.container.getGlobalVisibleRect(it) }) else emptyList()
            }
        }
    }
}
