package taxilambdas

import app.di3.SchemeHolder
import app.metro.scheme2.StationDetailsWrapper
import app.routing.ActiveRouteSession
import app.routing.overlay.RoutingDependencies
import app.routing.overlay.RoutingFunction
import com.gojuno.koptional.None
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import java.util.concurrent.Callable
import schememodel.RoutePoint

/**
 * Kind 7 gives the taxi route between the ends of the session's routes (RoutingFunction 2, an
 * optional), or none while the taxi is not offered or no route is picked (the merged SwitchLambda 26
 * defers it per taxi availability). The ends' places are read from the preferred scheme (a guess:
 * the session names the stations, the scheme knows where they stand).
 */
class TaxiInfoLambda(
    private val available: Boolean,
    private val session: Any?,
    private val dependencies: RoutingDependencies,
    private val kind: Int,
) : Callable<ObservableSource<Any>> {

    override fun call(): ObservableSource<Any> {
        if (kind != 7) throw IllegalArgumentException("No taxi info lambda of kind $kind")
        val active = session as? ActiveRouteSession
        if (!available || active == null) return Observable.just(None)
        val ends = dependencies.preferredSchemeComponentProvider.schemeState.firstElement().flatMap { component ->
            val info = (component as SchemeHolder).schemeInfoService()
            Maybe.zip(
                info.stationDetails(active.departure.station.id),
                info.stationDetails(active.destination.station.id),
                BiFunction<StationDetailsWrapper, StationDetailsWrapper, Any> { from, to ->
                    Pair(RoutePoint(active.departure, from.location), RoutePoint(active.destination, to.location))
                },
            )
        }
        val taxiRoute = RoutingFunction(dependencies, 2)
        @Suppress("UNCHECKED_CAST")
        return ends.flatMap { taxiRoute(it) as MaybeSource<Any> }.toObservable().defaultIfEmpty(None)
    }
}
