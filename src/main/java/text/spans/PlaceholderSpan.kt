/*
 * Provides a replacement span that takes up no width and draws nothing, but gives the line the
 * font metrics of the paint it sits in. getSize marks the span as laid out, and width and height
 * throw IllegalStateException until that call has run.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {

    val width: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return _width
        }
    private val height: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return _height
        }
    private var _width: Int = 0
    private var _height: Int = 0
    private lateinit var fontMetrics: FontMetricsInt
    private var laidOut: Boolean = false

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: FontMetricsInt?
    ): Int {
        // Set first, so the width and height getters used later in this method pass their checks.
        laidOut = true

        // в качестве объекта для вычисления fontMetrics используем размер текста, в котором
        // применился данный спан
        fontMetrics = paint.run {
            textSize
            fontMetricsInt
        }

        // Requires descent to be greater than ascent, so the line height is positive; otherwise it
        // throws IllegalArgumentException.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        // Both sizes are zero, so the span adds no horizontal space.
        _width = ceil(0f).toInt()
        _height = ceil(0f).toInt()

        // fmi can be null when only the width is requested; then only the width is returned.
        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading
            // Be sure the ascent is big enough to fit the placeholder height but never
            // shrink it.
            if (fmi.ascent > -height) {
                // With height 0, the threshold is 0, so a typical ascent such as -20 stays
                // unchanged.
                fmi.ascent = -height
            }
            // Keeps top no lower than ascent and bottom no higher than descent.
            fmi.top = kotlin.math.min(fontMetrics.top, fmi.ascent)
            fmi.bottom = kotlin.math.max(fontMetrics.bottom, fmi.descent)
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = Unit
}
