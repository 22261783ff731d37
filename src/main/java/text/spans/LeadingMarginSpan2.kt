/*
 * Provides a leading-margin span that reserves no margin width. When the span's start falls on the
 * layout's last line and that line is ellipsized, it translates the canvas horizontally by the sum
 * of the left and right ellipsis offsets from the helpers.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import ui.helpers.getEllipsisOffsetLeft
import ui.helpers.getEllipsisOffsetRight

class LeadingMarginSpan2 : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 0
    override fun drawLeadingMargin(
            canvas: Canvas?,
            paint: Paint?,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            first: Boolean,
            layout: Layout?
    ) {
        // Without a layout or paint the offsets cannot be computed, so the canvas is left
        // untouched.
        if (layout == null || paint == null) {
            return
        }
        // The line is found from the span's start offset.
        val line = layout.getLineForOffset(start)
        // Only the ellipsized last line gets shifted by its ellipsis padding
        if (line == layout.lineCount - 1) {
            val ellipsisCount = layout.getEllipsisCount(line)
            if (ellipsisCount > 0) {
                val ellipsisOffsetLeft = getEllipsisOffsetLeft(layout, line, paint)
                val ellipsisOffsetRight = getEllipsisOffsetRight(layout, line, paint)
                // Example: a left offset of 0 and a right offset of 12f shift the canvas 12 pixels
                // right.
                val horizontalOffset = ellipsisOffsetLeft + ellipsisOffsetRight
                if (horizontalOffset != 0f) {
                    // The canvas is asserted non-null, and it is translated only when the combined
                    // offset is non-zero.
                    canvas!!.translate(horizontalOffset, 0f)
                }
            }
        }
    }
}
