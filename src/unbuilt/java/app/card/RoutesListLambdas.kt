package app.card

/**
 * Steps of the routes list's streams that R8 merged into one class; [kind] picks the step. Kind 2:
 * a routes result -> what its selected route's page shows (its RouteContentState). Kinds 0, 1
 * and 4 (the route and ad click tracking, the result's mapping) are not known yet.
 */
class RoutesListLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (value as RoutesListResult).let { it.items[it.selectedRoute].contentState }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
