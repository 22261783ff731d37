package app.card

import routedetails.RouteContentState

/**
 * Lets the routes card's current route visibility (RoutesListLambdas 2) through when it has to
 * change: it differs from [visibility], or the change is forced ([expanded]).
 */
class PreviewVisibilityFilter(private val visibility: RouteContentState, private val expanded: Boolean) : (Any) -> Any {
    override fun invoke(current: Any): Any = current != visibility || expanded
}
