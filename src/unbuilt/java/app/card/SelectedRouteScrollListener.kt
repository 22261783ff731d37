package app.card

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g0_2
import relay.CardPositionTracker

class SelectedRouteScrollListener(
    val layoutManager: LinearLayoutManager,
    val snapHelper: androidx.recyclerview.widget.T_2
) : androidx.recyclerview.widget.j0_2() {

    val subject = CardPositionTracker()
    /**
     * -1 before any route settles, so the first settle always reports a position.
     */
    var selectedPosition = -1

    override fun a(recyclerView: RecyclerView, scrollState: Int) {
        // 0: the list has stopped scrolling
        if (scrollState == 0) {
            // If no view is snapped, no position is reported.
            val centerView = snapHelper.e(layoutManager) ?: return
            val position = g0_2.j0(centerView)
            // Only changes are forwarded to subject.
            if (selectedPosition != position) {
                subject.update(position)
                selectedPosition = position
            }
        }
    }
}
