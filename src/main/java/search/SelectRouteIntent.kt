package search

import io.reactivex.Observable

/**
 * Route rows' clicks (RouteItem) from the route adapter; the view must be a SearchScreenView or
 * the cast throws.
 */
internal object SelectRouteIntent : (SearchView) -> Observable<RouteItem> {
    override fun invoke(view: SearchView): Observable<RouteItem> {
        return (view as SearchScreenView).adapter.routeAdapter.clicks()
    }
}
