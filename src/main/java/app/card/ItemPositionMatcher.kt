package app.card

import android.view.View

/**
 * Matches the list child whose adapter position equals result.selectedRoute; both kinds compare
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
                cardView.list.getChildAdapterPosition(child) == result.selectedRoute
            }
            else -> {
                cardView.list.getChildAdapterPosition(child) == result.selectedRoute
            }
        }
    }
}
