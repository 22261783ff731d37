package search

import io.reactivex.Observable
import routes.RouteAdapter
import scheme.model.ServiceStation

/**
 * Route clicks from the route adapter; the view must be a SearchScreenView or the cast throws.
 */
internal object SelectRouteIntent : (SearchView) -> Observable<ServiceStation> {
    override fun invoke(view: SearchView): Observable<ServiceStation> {
        return ((view as SearchScreenView).adapters.routeAdapter as RouteAdapter).clicks()
    }
}
