package ui.helpers

import android.graphics.Paint
import android.text.Layout

/*
 * How far an ellipsized line (text.spans.LeadingMarginSpan2) is shifted so that it shows inside
 * the layout: the members of ViewHelpers (R8 merged them in from Compose's text
 * layout), as top-level functions where their caller imports them.
 */

/**
 * Gets the offset to the left of an ellipsised line of text.
 */
fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    // Applies only to an ellipsised left-to-right line that starts left of zero. The result
    // shifts the line so the ellipsis ends at the right edge, or centred for ALIGN_CENTER.
    // Example: width 100, lineLeft -20, ellipsis start at x 60 and ellipsis width 10 give
    // ellipsisEnd 90. That yields 10 + 20 = 30, or 5 + 20 = 25 when centred.
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(line)
        val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val ellipsisEnd = paint.measureText("\u2026") + ellipsisStart
        val abs: Float
        val space: Float
        when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> {
                abs = Math.abs(lineLeft)
                space = (layout.width - ellipsisEnd) / 2.0f
            }
            else -> {
                abs = Math.abs(lineLeft)
                space = layout.width - ellipsisEnd
            }
        }
        return space + abs
    }
    return 0.0f
}

/**
 * Gets the offset to the right of an ellipsised line of text.
 */
fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        // Applies only to an ellipsised right-to-left line that extends past the layout width.
        // The result is negative. Example: width 100, lineRight 120, ellipsis start at x 50
        // and ellipsis width 10 give ellipsisWidth 80. That yields -20 - 20 = -40, or -20 - 10
        // = -30 when centred.
        if (layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            val ellipsisStart = layout.getLineRight(line) - primaryHorizontal
            val ellipsisWidth = paint.measureText("\u2026") + ellipsisStart
            val overflow: Float
            val space: Float
            when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    overflow = layout.width - layout.getLineRight(line)
                    space = (layout.width - ellipsisWidth) / 2.0f
                }
                else -> {
                    overflow = layout.width - layout.getLineRight(line)
                    space = layout.width - ellipsisWidth
                }
            }
            return overflow - space
        }
    }
    return 0.0f
}
