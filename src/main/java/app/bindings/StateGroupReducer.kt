/*
 * Expands or collapses one station group inside an immutable screen state by copying the state
 * with the group toggled through StateHolder.toggleGroup. RoutePresenter.toggleGroupExpand hands
 * it to updateState with kind 0.
 */
package app.bindings

import app.card.RoutesListResult
import app.items.TransitGroup as StationGroupItem
import routedetails.RouteDetailsItem
import app.state.StateHolder

/**
 * Toggles [group] inside a screen state: kind 0 works on the route details state,
 * any other kind on the selected route of the routes list.
 */
class StateGroupReducer(
    private val owner: Any,
    private val group: StationGroupItem,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        when (kind) {
            0 -> {
                if (state is RouteItemValue) {
                    return state.copy(
                        routeSectionAndItem = StateHolder.toggleGroup(state.routeSectionAndItem, group)
                    )
                }
                // Any other state, such as EmptyState, comes back unchanged, so a toggle with no
                // route shown does nothing.
                return state
            }
            else -> {
                // Any other state comes back unchanged here too.
                if (state is RoutesListResult) {
                    return state.copy(
                        items = state.items.mapIndexed { index, routeWithDetailsItem ->
                            if (state.selectedRoute == index)
                                // Only the item at selectedRoute is rebuilt, with fresh route
                                // details and animationChange set to true. With selectedRoute 1
                                // and three items, items 0 and 2 stay the same objects. A
                                // selectedRoute outside the indices toggles nothing.
                                routeWithDetailsItem.copy(
                                    routeDetails = RouteDetailsItem(
                                        StateHolder.toggleGroup(
                                            routeWithDetailsItem.routeDetails.routeSectionAndItem,
                                            group
                                        )
                                    ),
                                    animationChange = true
                                )
                            else
                                routeWithDetailsItem
                        }
                    )
                }
                return state
            }
        }
    }
}
