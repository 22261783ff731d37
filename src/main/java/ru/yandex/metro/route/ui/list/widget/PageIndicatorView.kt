/*
 * Draws a row of rounded dots with page progress. The selected dot is wide, and as progress goes
 * from 0 to 1 its width and color shift toward the next dot. setPageState stores the new state,
 * picks the active color from the page count and direction, and triggers a redraw. onDraw feeds
 * that state to onDrawIndicator. The state, including the resolved color, is kept across
 * recreation through the SavedState fields columnCount, ratio, startIndex, endIndex and enabled.
 */
package ru.yandex.metro.route.ui.list.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import app.android.util.AndroidUtils
import math.interpolate
import ru.yandex.metro.R
import app.state.SavedState
import app.utils.CommonUtils.Companion.dpToPx
import resourceutils.getColorCompat

class PageIndicatorView : View {
    private var selectedPosition: Int = 0
    private var progress: Float = 0f
    private var pageCount = 1
    /**
     * Read from resources at construction; setPageState and onRestoreInstanceState overwrite it.
     */
    private var isRtl: Boolean = AndroidUtils.getBooleanFromResources(resources)

    private val dotRect: RectF = RectF()
    private val paint: Paint = Paint().apply { isAntiAlias = true }

    @ColorInt
    private var activeColor = resources.getColorCompat(R.color.color_route_query_actions_container_background)

    @ColorInt
    private val inactiveColor = resources.getColorCompat(R.color.color_on_button_tertiary_disabled)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setPageState(rtl: Boolean, count: Int, progress: Float, position: Int) {
        // Unchanged input skips the color lookup and the redraw.
        if (count != pageCount || progress != this.progress || position != this.selectedPosition || rtl != isRtl) {
            isRtl = rtl
            pageCount = count
            this.progress = progress
            this.selectedPosition = position
            @ColorRes val lineColor = lineColorId
            // The color resource depends on the fields just assigned, so it must be resolved after
            // them.
            activeColor = resources.getColorCompat(lineColor)

            invalidate()
        }
    }


    @get:ColorRes
    private val lineColorId: Int
        get() {
            // color_traffic_jam applies only with two or more pages in left-to-right mode; every
            // other case falls back to the same color activeColor starts with.
            return if (pageCount > 1 && !isRtl) {
                R.color.color_traffic_jam
            } else R.color.color_route_query_actions_container_background
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isRtl) {
            // In RTL mode a single dot is drawn at index 0, whatever pageCount and
            // selectedPosition hold.
            onDrawIndicator(canvas, 1, 0)
        } else {
            onDrawIndicator(canvas, pageCount, selectedPosition)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Throws ClassCastException if the restored state is not a SavedState.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        pageCount = savedState.columnCount
        progress = savedState.ratio
        selectedPosition = savedState.startIndex
        // endIndex carries the resolved color int, not a position.
        activeColor = savedState.endIndex
        isRtl = savedState.enabled
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(
            superState = super.onSaveInstanceState(),
            columnCount = this.pageCount,
            ratio = this.progress,
            startIndex = this.selectedPosition,
            endIndex = this.activeColor,
            enabled = isRtl
        )
    }

    fun onDrawIndicator(canvas: Canvas, pageCount: Int, position: Int) {
        val dotSize = DOT_SIZE
        val activeDotWidth = ACTIVE_DOT_WIDTH
        // Each dot after the first adds its own width plus a gap, both dotSize, so three pages
        // take activeDotWidth + 4 * dotSize.
        val totalWidth = activeDotWidth + dotSize * 2 * (pageCount - 1)
        // Centers the row, and the offset goes negative when the row is wider than the view.
        val horizontalOffset = (width - totalWidth) / 2

        var x = horizontalOffset
        for (index in 0 until pageCount) {
            val width = when (index) {
                position -> interpolate(activeDotWidth, dotSize, 1f - progress, dotSize)
                position + 1 -> interpolate(activeDotWidth, dotSize, progress, dotSize)
                else -> dotSize
            }

            var color = inactiveColor
            if (index == position) {
                // blendARGB returns the first color at ratio 0 and the second at 1. At progress
                // 0.25 the selected dot is 75% active color, and the next dot below is 25% active.
                color = ColorUtils.blendARGB(activeColor, color, progress)
            } else if (index == position + 1) {
                color = ColorUtils.blendARGB(activeColor, color, 1f - progress)
            }
            paint.color = color

            dotRect.apply {
                left = x.toFloat()
                right = (x + width).toFloat()
                // Dots sit on the view's bottom edge and are dotSize tall, whatever the view
                // height.
                bottom = this@PageIndicatorView.height.toFloat()
                top = (bottom - dotSize)
            }
            canvas.drawRoundRect(dotRect, DOT_RADIUS, DOT_RADIUS, paint)

            // Leaves a dotSize gap before the next dot.
            x = x + width + dotSize
        }
    }

    companion object {

        /**
         * Pixel sizes are computed once, when the companion is first used.
         */
        private val ACTIVE_DOT_WIDTH = dpToPx(24)

        private val DOT_SIZE = dpToPx(4)

        /**
         * A corner radius of half the dot height gives each dot fully round ends.
         */
        private val DOT_RADIUS: Float = DOT_SIZE / 2f
    }
}
