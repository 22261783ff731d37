package textspans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * The spacing set on the paint as a share of its text size (Compose's letter spacing in pixels, as
 * text.compat.TextMeasurer looks for it; its em sibling is text.spans.LetterSpacingSpan).
 */
class SpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing / paint.textSize
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing / paint.textSize
    }
}
