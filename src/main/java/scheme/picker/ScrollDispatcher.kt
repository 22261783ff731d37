package scheme.picker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselView
import search.SearchScreenView

/**
 * altoStream picks the behaviour. Values 0 and 1 hide the keyboard when the scroll state becomes
 * 1, value 2 (the fast scroller's, in ScrollDispatcherMerged.kt) updates scrollbar geometry, and
 * value 3 wraps the carousel position. Every other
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
            // Kind 2 (RecyclerView's fast scroller, R8 merged in) stands in ScrollDispatcherMerged.kt.
            3 -> {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val adapter = (this.handler as CarouselView).getViewPager().getAdapter()
                // A missing adapter counts as zero items.
                val itemCount = adapter?.getItemCount() ?: 0
                val forwardEdgePosition = layoutManager.findLastVisibleItemPosition()
                val backwardEdgePosition = layoutManager.findFirstVisibleItemPosition()
                // Example with 7 items: reaching position 5 while moving forward jumps to 2, and
                // reaching position 1 while moving backward jumps to 4.
                if (forwardEdgePosition == itemCount - 2 && dx > 0) {
                    recyclerView.scrollToPosition(2)
                    return
                } else if (backwardEdgePosition != 1 || dx >= 0) {
                    return
                } else {
                    recyclerView.scrollToPosition(itemCount - 3)
                    return
                }
            }
            else -> return
        }
    }
}
