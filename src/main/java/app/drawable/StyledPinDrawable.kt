/*
 * Draws a badge behind another drawable. The fill and outline paints are built once from the
 * style. Each draw paints two circles of the same radius around the bounds' centre, then the pin
 * at the inset bounds that onBoundsChange gave it.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.badge.BadgeStyle

/**
 * A pin on its badge: a filled circle with an outline of the fill's colour, style.padding wider
 * than the pin on each side, with the pin drawn in its middle.
 */
class StyledPinDrawable(val pin: Drawable, val style: BadgeStyle) : Drawable() {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@StyledPinDrawable.style.fillColor }
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        strokeWidth = this@StyledPinDrawable.style.strokeWidth
        // OR-ing with 0xFF000000 forces full alpha, so the outline shows the fill's colour opaque
        // even when the fill is translucent.
        color = this@StyledPinDrawable.style.fillColor or 0xFF000000.toInt()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Taking off half the stroke keeps the outline inside the bounds: for 40x30 bounds and a
        // stroke of 4, the radius is 15 - 2 = 13, so the stroke's outer edge reaches 15.
        val radius = minOf(b.width(), b.height()) / 2f - style.strokeWidth / 2f
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, fill)
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, outline)
        pin.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        // The padding is cut to whole pixels, as in the intrinsic sizes: a padding of 6.7 insets
        // the pin by 6 on each side.
        val p = style.padding.toInt()
        pin.setBounds(bounds.left + p, bounds.top + p, bounds.right - p, bounds.bottom - p)
    }

    /**
     * For example, a pin 24 wide with padding 6 gives 24 + 12 = 36.
     */
    override fun getIntrinsicWidth(): Int = pin.intrinsicWidth + 2 * style.padding.toInt()

    override fun getIntrinsicHeight(): Int = pin.intrinsicHeight + 2 * style.padding.toInt()

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        outline.alpha = alpha
        pin.alpha = alpha
    }

    /**
     * Only the pin takes the filter; the circles keep the style's colours.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        pin.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
