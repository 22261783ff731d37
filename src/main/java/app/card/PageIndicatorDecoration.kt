/*
 * Decorates a route list in one of two modes. Mode 0 reports paging progress to a
 * PageIndicatorView on each draw. The other mode clears the selected flag on every child and then
 * selects the item at lastSelectedAdId when enabled.
 */
package app.card

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import routedetails.RouteDetailsViewHolder
import ru.yandex.metro.route.ui.list.widget.PageIndicatorView
import views.lastVisibleView

// Mode 0 drives the page indicator, any other mode marks the selected item.
class PageIndicatorDecoration private constructor(val mode: Int) : RecyclerView.ItemDecoration() {

    /**
     * Set only by the mode-0 constructor.
     */
    private lateinit var view: PageIndicatorView

    constructor() : this(1)

    constructor(view: PageIndicatorView) : this(0) {
        this.view = view
    }

    var enabled = false
    var lastSelectedAdId: Int? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                val itemCount = parent.adapter?.itemCount ?: return
                val lastView = parent.lastVisibleView() ?: return
                val lastHolder = parent.getChildViewHolder(lastView) as? RouteDetailsViewHolder ?: return

                // Fraction of the width left uncovered right of the last visible card, 0 when it
                // reaches the edge.
                val offset = (parent.width - lastHolder.itemView.right) / parent.width.toFloat()
                view.setPageState(enabled, itemCount, offset, lastHolder.layoutPosition)
            }
            else -> {
                (0 until parent.childCount).map { parent.getChildAt(it) }.forEach {
                    // Selection is cleared on every draw, so at most the one item below stays
                    // selected.
                    it.isSelected = false
                }

                if (!enabled) return

                val selected = lastSelectedAdId ?: return
                // lastSelectedAdId is used as an adapter position; nothing is selected if that
                // item is not laid out.
                parent.findViewHolderForAdapterPosition(selected)?.itemView?.isSelected = true
            }
        }
    }
}
