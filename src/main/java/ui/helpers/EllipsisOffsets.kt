package ui.helpers

import android.graphics.Paint
import android.text.Layout

/*
 * How far an ellipsized line (text.spans.LeadingMarginSpan2) is shifted so that it shows inside
 * the layout: a line whose text starts left of 0 moves right by that much, one that ends past the
 * layout's width moves left by the overflow. Other lines are not moved.
 */

fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    return if (layout.getEllipsisCount(line) > 0 && lineLeft < 0f) -lineLeft else 0f
}

fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
    val overflow = layout.getLineRight(line) - layout.width
    return if (layout.getEllipsisCount(line) > 0 && overflow > 0f) -overflow else 0f
}
