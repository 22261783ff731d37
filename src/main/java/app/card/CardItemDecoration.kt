/*
 * Adds a route-card effect to a RecyclerView in one of two modes fixed at construction. In the
 * behavior mode, each onDrawOver shifts the last visible route card and the card after it
 * vertically, in proportion to how far the last card falls short of the list's right edge, and
 * updates the card behavior's expanded offset. In the offset mode, each item's offsets are written
 * by an AdStateReducer given the item's layout position. Any other mode defers to the base
 * decoration.
 */
package app.card

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.screen.AdStateReducer
import routedetails.RouteDetailsViewHolder
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import views.lastVisibleView

// Mode 0 follows the card behavior, 2 applies item offsets; mode 1 (the date picker R8 merged in
// from the Material library) stands in CardItemDecorationMerged.kt.
class CardItemDecoration private constructor(val mode: Int) : RecyclerView.ItemDecoration() {

    /**
     * Only the mode-0 constructor sets behavior and only the mode-2 constructor sets funcOffset;
     * each mode reads only its own field.
     */
    private lateinit var behavior: ThreePhasedCardBehavior<*>
    private lateinit var funcOffset: AdStateReducer

    constructor(behavior: ThreePhasedCardBehavior<*>) : this(0) {
        this.behavior = behavior
    }

    internal constructor(offset: AdStateReducer) : this(2) {
        this.funcOffset = offset
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            2 -> {
                // The base call zeroes outRect, so the reducer starts from empty offsets.
                super.getItemOffsets(outRect, view, parent, state)
                val params = view.layoutParams as RecyclerView.LayoutParams
                val adapterPosition = params.viewLayoutPosition
                funcOffset(adapterPosition, outRect)
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                if (parent.childCount == 0) return

                val lastView = parent.lastVisibleView()
                val lastHolder = lastView?.let { parent.getChildViewHolder(it) } as? RouteDetailsViewHolder

                if (lastHolder == null) return

                // A last card flush with the right edge means no transition is under way, so its
                // vertical shift is reset.
                if (lastHolder.itemView.right == parent.width) {
                    lastHolder.itemView.translationY = 0f;
                    return
                }

                val indexLastView = parent.indexOfChild(lastHolder.itemView)
                // The child after the last visible one, if that index is still within the laid-out
                // children.
                val indexNewLastView = (indexLastView + 1).takeIf { it < parent.childCount }
                val newLastView = indexNewLastView?.let { parent.getChildViewHolder(parent.getChildAt(it)) }
                        as?  RouteDetailsViewHolder

                if (newLastView == null) {
                    lastHolder.itemView.translationY = 0f
                    return
                }

                val firstView = lastHolder.itemView
                val secondView = newLastView.itemView
                firstView.requestLayout()
                secondView.requestLayout()
                // Example: width 1000 and right edge 600 give offset 0.4; with bottoms 800 and 700
                // the first card moves down 40 and the second moves by 0.6 × 100 × −1 = −60.
                val offset = (parent.width - lastHolder.itemView.right) / parent.width.toFloat()
                val translation = offset * (lastHolder.itemView.bottom - newLastView.itemView.bottom)
                firstView.translationY = translation
                secondView.translationY = (1 - offset) * (lastHolder.itemView.bottom - newLastView.itemView.bottom) * -1
                // With a measured height of 500 and a translation of 40 the expanded offset
                // becomes 460; a null measurement leaves the behavior unchanged.
                BadgeLayoutSetup.measureSelectedRouteHeight(firstView)?.let {
                    val expandedOffset = it + -(translation).toInt()
                    behavior.setExpandedOffset(expandedOffset)
                }
            }
            else -> super.onDrawOver(canvas, parent, state)
        }
    }
}
