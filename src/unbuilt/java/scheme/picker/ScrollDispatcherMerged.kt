// Kind 2 of scheme.picker.ScrollDispatcher's onScrolled: RecyclerView's fast scroller (its scroll
// listener, R8 merged into the class; the library's FastScroller, under R8 names, is package-private
// in the served RecyclerView). The build has the library once; this stays out of the build
// (README, "Files out of the build").
package scheme.picker

import androidx.recyclerview.widget.D_2
import androidx.recyclerview.widget.RecyclerView

internal fun ScrollDispatcher.mergedOnScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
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
            else -> return
        }
}
