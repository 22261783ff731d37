/*
 * Publishes the adapter position of the snapped view through its own tracker whenever a scroll
 * settles on a different route than the one last recorded.
 */
package app.card

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import tracking.CardPositionTracker

class SelectedRouteScrollListener(
    val layoutManager: LinearLayoutManager,
    val snapHelper: SnapHelper
) : RecyclerView.OnScrollListener() {

    val subject = CardPositionTracker()
    /**
     * Starts at -1 so the first settled position is always published. RouteCardView.render also
     * writes it after programmatic scrolls.
     */
    var selectedPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        // 0: the list has stopped scrolling
        if (scrollState == 0) {
            // When there is no snap view, such as in an empty list, the selection is left
            // untouched.
            val centerView = snapHelper.findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(centerView)
            if (selectedPosition != position) {
                subject.update(position)
                selectedPosition = position
            }
        }
    }
}
