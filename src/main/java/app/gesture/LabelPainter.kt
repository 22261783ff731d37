package app.gesture

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

object LabelPainter {

    /** The paint that callers colour and hand to [drawLabel]; made on first use. */
    val paint: Paint by lazy { Paint() }

    /**
     * Leaves the caller's paint at FILL_AND_STROKE, so callers that reuse it for other drawing
     * must set the style again.
     */
    fun drawLabel(canvas: Canvas, bounds: Rect, label: String, paint: Paint) {
        paint.style = Paint.Style.STROKE
        canvas.drawRect(bounds, paint)
        paint.style = Paint.Style.FILL_AND_STROKE
        // The baseline is offset by textSize so the glyphs sit below the rectangle's top edge
        // instead of above it.
        canvas.drawText(
            label,
            bounds.left.toFloat(),
            bounds.top.toFloat() + paint.textSize,
            paint
        )
    }
}
