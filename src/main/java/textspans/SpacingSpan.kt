package textspans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Written (Compose's letter spacing in pixels, as text.compat.TextMeasurer looks for it; its em
 * sibling is text.spans.LetterSpacingSpan): the spacing set on the paint as a share of its text size.
 */
class SpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing / paint.textSize
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing / paint.textSize
    }
}
