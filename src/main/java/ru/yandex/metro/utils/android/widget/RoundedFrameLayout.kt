/*
 * Clips its own drawing and each child's drawing to a rounded rectangle the size of the view. The
 * corner radius comes from a styled attribute. draw and drawChild both rebuild one shared path
 * from the current width and height and clip the canvas with it before passing to FrameLayout. A
 * resize therefore needs no extra handling.
 */
package ru.yandex.metro.utils.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.yandex.metro.R.styleable as Styleable

class RoundedFrameLayout : FrameLayout {

    private val clipPath = Path()
    private val bounds = RectF()
    /**
     * Stays 0 when no attributes are given, which makes the clip a plain rectangle.
     */
    private var cornerRadius: Float = 0F

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, Styleable.RoundedFrameLayout, defStyleAttr, 0)
            // getDimensionPixelOffset truncates to whole pixels, so 8.6px becomes 8.
            cornerRadius = ta.getDimensionPixelOffset(0, 0).toFloat()
            ta.recycle()
        }
    }

    /**
     * Unlike the three-argument constructor, this one passes defStyleRes and expects attrs to be
     * non-null.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val ta = context.obtainStyledAttributes(attrs, Styleable.RoundedFrameLayout, defStyleAttr, defStyleRes)
        cornerRadius = ta.getDimensionPixelOffset(0, 0).toFloat()
        ta.recycle()
    }

    /**
     * The path and rectangle are fields that are reset and refilled on each call, so drawing
     * allocates no new objects.
     */
    private fun clipToRoundedBounds(canvas: Canvas) {
        val right = width.toFloat()
        val bottom = height.toFloat()
        val bounds = bounds
        bounds.set(0f, 0f, right, bottom)
        val clipPath = clipPath
        clipPath.reset()
        val cornerRadius = cornerRadius
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
    }

    override fun draw(canvas: Canvas) {
        clipToRoundedBounds(canvas)
        super.draw(canvas)
    }

    /**
     * Each child is clipped again here, on the canvas that FrameLayout passes for that child.
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        clipToRoundedBounds(canvas)
        return super.drawChild(canvas, child, drawingTime)
    }

}
