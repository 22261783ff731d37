/*
 * Draws a route's vertical line, dots and ticks behind the rows of a RecyclerView, all at one x
 * position. buildSegments turns the adapter's item list into start and end adapter positions, so
 * it must be called with that same list before onDraw can place lines correctly. On each frame
 * onDraw maps the bound children to their positions, picks one alpha, draws the visible segments
 * and then a dot or tick for each row by holder type. Row centres are measured into the shared
 * bounds Rect and shifted by translationY, so marks follow animated rows.
 */
package app.route

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import resourceutils.getColorCompat
import app.items.DepartureItem
import app.items.DestinationItem
import app.items.FocusableView
import app.items.ListItem
import app.items.RouteSectionViewHolder
import app.items.StationTimeViewHolder
import app.metro.scheme2.ServiceStyleWrapper
import app.util3.getRectInAncestor
import app.utils.CommonUtils.Companion.dpToPx

class RouteLineDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * defaultColor is used for lines and dots whose style has no service item; transferColor
     * paints the collapsed-section tick and the inner dot of station rows.
     */
    private val defaultColor: Int
    private val transferColor: Int

    private val circleRadius: Float
    private val smallRadius: Float
    private val tickHalfLength: Float
    /**
     * The one horizontal position used by every line and dot, taken from the
     * vertical_line_margin_start dimension.
     */
    private val lineX: Float

    private val bounds = Rect()
    /**
     * Station rows drawn in an earlier frame; while the item animator runs, only these get their
     * dot.
     */
    private val drawnChildren = mutableSetOf<View>()

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    /**
     * Set from 0 to 255 at the start of each onDraw and applied to every line and dot drawn in
     * that frame.
     */
    private var alpha = 0

    /**
     * Filled by buildSegments; each spec holds the adapter position where a line starts (layout),
     * where it ends (maxSpan) and its style.
     */
    private val segments = mutableListOf<LayoutSpec>()

    init {
        val res = context.resources
        defaultColor = res.getColorCompat(R.color.metro_line1)
        transferColor = res.getColorCompat(R.color.window_background)
        circleRadius = dpToPx(4)
        smallRadius = dpToPx(2)
        val strokeWidth = dpToPx(4)
        tickHalfLength = dpToPx(8)
        lineX = res.getDimensionPixelOffset(R.dimen.vertical_line_margin_start).toFloat()

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        strokePaint.style = Paint.Style.FILL
        // drawLine uses this 4dp width for the route lines and the collapsed-section ticks.
        strokePaint.strokeWidth = strokeWidth
    }

    /**
     * Alpha is set after the caller sets the colour, because setting a Paint colour also replaces
     * its alpha.
     */
    private fun Canvas.drawDot(y: Float, radius: Float, paint: Paint) {
        paint.alpha = alpha
        drawCircle(lineX, y, radius, paint)
    }

    /**
     * Falls back to defaultColor when either the style or its service item is null.
     */
    private fun color(styleWrapper: ServiceStyleWrapper?) =
            styleWrapper?.serviceItem?.argb ?: defaultColor

    // Each departure starts a line that ends at the next destination, or at the departure itself
    // when a FocusableView comes first; a lone destination gets a segment of its own
    fun buildSegments(items: List<*>) {
        segments.clear()
        // The outer loop and the inner scan share one iterator, so items the scan consumes are
        // never visited again. This includes the DestinationItem that ends a line, so it gets no
        // segment of its own. For [Departure, A, Destination, Departure, FocusableView,
        // Destination] this yields (0,2), (3,3) and (5,5).
        val iterator = items.withIndex().iterator()
        for ((index, item) in iterator)
            if (item is DepartureItem) {
                while (true) {
                    // A departure with no later end throws IllegalStateException, leaving segments
                    // with only what was added before it.
                    val next = if (iterator.hasNext()) iterator.next() else error("Error in route structure: cannot find end for a line")
                    if (next.value is FocusableView || next.value is DestinationItem) {
                        val end = if (next.value is FocusableView) index else next.index
                        segments += LayoutSpec(index, end, item.mainService.style)
                        break
                    }
                }
            } else if (item is DestinationItem)
                segments += LayoutSpec(index, index, item.service.style)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount == 0) return
        // Keyed by adapter position in child order. Children with NO_POSITION are left out of the
        // map but still count as visible.
        val boundViews = mutableMapOf<Int, Pair<View, RecyclerView.ViewHolder>>()
        val visibleViews = mutableListOf<View>()

        var headerAlpha = 1F
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            visibleViews += view
            val position = parent.getChildAdapterPosition(view)
            val holder = parent.getChildViewHolder(view)
            if (position != RecyclerView.NO_POSITION) {
                boundViews[position] = Pair(view, holder)
            }
            if (holder is StyledItemView) {
                // When several StyledItemView rows are on screen, the last one in child order sets
                // the alpha. With none, the alpha stays 255.
                headerAlpha = view.alpha
            }
        }

        alpha = (headerAlpha * 255).toInt()

        // Forget drawn views that are no longer visible
        drawnChildren.removeAll(drawnChildren.filter { it !in visibleViews })

        // Keep segments that start, end or pass through the visible positions
        val visibleSegments = segments.filter { spec ->
            val firstVisible = boundViews.keys.firstOrNull() ?: return@filter false
            val lastVisible = boundViews.keys.last()
            val topVisible = spec.layout in (firstVisible..lastVisible)
            val bottomVisible = spec.maxSpan in (firstVisible..lastVisible)
            val smallVisible = spec.layout < firstVisible && spec.maxSpan > lastVisible
            return@filter topVisible || bottomVisible || smallVisible
        }
        // Draw lines
        for (visibleSegment in visibleSegments) {
            val topY = boundViews[visibleSegment.layout]?.let { (view, holder) ->
                if (!(holder is StyledItemView)) error("Error in route structure: something else ${holder.javaClass} found in departure position ")
                holder.view.getRectInAncestor(parent, bounds)
                return@let bounds.exactCenterY() + view.translationY
            } ?: 0F
            val bottomY = boundViews[visibleSegment.maxSpan]?.let { (view, holder) ->
                if (!(holder is StyledItemView)) error("Error in route structure: something else ${holder.javaClass} found in departure position ")
                holder.view.getRectInAncestor(parent, bounds)
                return@let bounds.exactCenterY() + view.translationY
            } ?: parent.bottom.toFloat()
            strokePaint.color = color(visibleSegment.rateStyle)
            strokePaint.alpha = alpha
            canvas.drawLine(lineX, topY, lineX, bottomY, strokePaint)
        }

        // Draw dots
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            when (val holder = parent.getChildViewHolder(view)) {
                is StyledItemView -> {
                    holder.view.getRectInAncestor(parent, bounds)
                    val centerY = bounds.exactCenterY() + view.translationY
                    fillPaint.color = color(holder.style)
                    canvas.drawDot(centerY, circleRadius, fillPaint)
                }
                is RouteSectionViewHolder -> {
                    holder.dot.getRectInAncestor(parent, bounds)
                    val centerY = bounds.exactCenterY() + view.translationY
                    val station = holder.station
                    // An expanded section gets no mark here. A collapsed one gets a 16dp tick
                    // (twice tickHalfLength) centred on its dot, with small dots at both ends and
                    // in the middle.
                    if (!holder.expanded) {
                        val topY = centerY - tickHalfLength
                        val bottomY = centerY + tickHalfLength
                        // Draw a short line for a collapsed section
                        strokePaint.color = transferColor
                        strokePaint.alpha = alpha
                        canvas.drawLine(lineX, topY, lineX, bottomY, strokePaint)
                        // Draw small dots on the edges of the line and in the
                        // middle of the station
                        fillPaint.color = color(station)
                        canvas.drawDot(centerY, smallRadius, fillPaint)
                        canvas.drawDot(topY, smallRadius, fillPaint)
                        canvas.drawDot(bottomY, smallRadius, fillPaint)
                    }
                }
                is StationTimeViewHolder -> {
                    // Skips station rows not drawn before while the item animator runs; the row is
                    // recorded once it is drawn.
                    if (parent.itemAnimator?.isRunning == true && view !in drawnChildren)
                        continue
                    holder.dot.getRectInAncestor(parent, bounds)
                    val centerY = bounds.exactCenterY() + view.translationY
                    fillPaint.color = color(holder.station)
                    // A full dot in the station colour is covered by a smaller transferColor dot,
                    // which leaves a ring.
                    canvas.drawDot(centerY, circleRadius, fillPaint)
                    fillPaint.color = transferColor
                    canvas.drawDot(centerY, smallRadius, fillPaint)
                    drawnChildren += view
                }
            }
        }
    }
}
