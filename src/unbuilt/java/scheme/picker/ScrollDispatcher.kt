package scheme.picker

import androidx.recyclerview.widget.D_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselView
import search.SearchScreenView

/**
 * altoStream picks the behaviour. Values 0 and 1 hide the keyboard when the scroll state becomes
 * 1, value 2 updates scrollbar geometry, and value 3 wraps the carousel position. Every other
 * value does nothing.
 */
class ScrollDispatcher(val altoStream: Int, val handler: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (this.altoStream) {
            0 -> {
                if (newState == 1) {
                    ((this.handler as SearchScreen).hideKeyboard())
                    return
                }
                return
            }
            1 -> {
                if (newState == 1) {
                    (this.handler as SearchScreenView).hideKeyboard()
                    return
                }
                return
            }
            else -> return
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.altoStream) {
            2 -> {
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val fastScroller = (this.handler as D_2)
                val computeVerticalScrollRange = fastScroller.s.computeVerticalScrollRange()
                val height = fastScroller.r
                val minRange = fastScroller.a

                // A bar is enabled on an axis only when the content is longer than the view along
                // that axis and the view is at least a long.
                fastScroller.t = computeVerticalScrollRange - height > 0 && height >= minRange
                val computeHorizontalScrollRange = fastScroller.s.computeHorizontalScrollRange()
                val width = fastScroller.q
                fastScroller.u = computeHorizontalScrollRange - width > 0 && width >= minRange
                // When neither axis can scroll, the state drops to 0 unless it is already 0.
                if (!fastScroller.t && !fastScroller.u) {
                    if (fastScroller.v != 0) {
                        fastScroller.d(0)
                        return
                    }
                    return
                }
                if (fastScroller.t) {
                    // Example: height 400, range 1600, offset 0 gives l = (200 + 0) * 400 / 1600 =
                    // 50 and k = min(400, 160000 / 1600) = 100.
                    fastScroller.l = (((((height.toFloat() / 2.0f) + computeVerticalScrollOffset.toFloat()) * height.toFloat()) / computeVerticalScrollRange.toFloat()).toInt())
                    fastScroller.k = (Math.min(height, (height * height) / computeVerticalScrollRange))
                }
                if (fastScroller.u) {
                    fastScroller.o = (((((width.toFloat() / 2.0f) + computeHorizontalScrollOffset.toFloat()) * width.toFloat()) / computeHorizontalScrollRange.toFloat()).toInt())
                    fastScroller.n = (Math.min(width, (width * width) / computeHorizontalScrollRange))
                }
                // Only states 0 and 1 move to state 1. Any other state is left unchanged.
                if (fastScroller.v == 0 || fastScroller.v == 1) {
                    fastScroller.d(1)
                }
                return
            }
            3 -> {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val adapter = (this.handler as CarouselView).getViewPager().getAdapter()
                // A missing adapter counts as zero items.
                val itemCount = adapter?.getItemCount() ?: 0
                val forwardEdgePosition = layoutManager.s1()
                val backwardEdgePosition = layoutManager.t1()
                // Example with 7 items: reaching position 5 while moving forward jumps to 2, and
                // reaching position 1 while moving backward jumps to 4.
                if (forwardEdgePosition == itemCount - 2 && dx > 0) {
                    recyclerView.w0(2)
                    return
                } else if (backwardEdgePosition != 1 || dx >= 0) {
                    return
                } else {
                    recyclerView.w0(itemCount - 3)
                    return
                }
            }
            else -> return
        }
    }
}
