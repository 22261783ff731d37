package app.card

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Matches the list child whose adapter position equals result.selectedIndex; both kinds compare
 * the same way.
 */
class ItemPositionMatcher(
    val cardView: RouteCardView,
    val result: RoutesListResult,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        val child = receiver as View
        return when (kind) {
            0 -> {
                // The list is resolved first; the position lookup itself is static.
                cardView.routesList
                RecyclerView.V(child) == result.selectedIndex
            }
            else -> {
                cardView.routesList
                RecyclerView.V(child) == result.selectedIndex
            }
        }
    }
}
