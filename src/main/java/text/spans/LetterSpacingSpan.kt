/*
 * Sets the paint's letterSpacing to the stored value in both the draw and the measure state, so
 * measured widths match the drawn text; every variant does the same.
 */
package text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(private val variant: Int, private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        when (variant) {
            0 -> paint.letterSpacing = letterSpacing
            else -> paint.letterSpacing = letterSpacing

        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (variant) {
            0 -> paint.letterSpacing = letterSpacing
            else -> paint.letterSpacing = letterSpacing

        }
    }
}
