/*
 * Sets the paint's typeface to the stored one in both the draw and the measure state, so measured
 * widths match the drawn glyphs. All variant branches do the same, and a null typeface is passed
 * on as is.
 */
package text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies a typeface to a piece of text.
 */
class TypefaceSpan(private val typeface: Typeface?, private val variant: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        when (variant) {
            0 -> paint.typeface = typeface
            1 -> paint.typeface = typeface
            else -> paint.typeface = typeface

        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (variant) {
            0 -> paint.typeface = typeface
            1 -> paint.typeface = typeface
            else -> paint.typeface = typeface

        }
    }
}
