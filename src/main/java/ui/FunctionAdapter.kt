package ui

import Cg.NoTaxiSuggestion
import Cg.TaxiSuggestion
import app.routing.Empty as NoRoutesState
import app.routing.RouteSession as RouteSearchState
import app.routing.ActiveRouteSession as RoutesFoundState
import app.route.duration.RideRouteSection as QualifyingSection
import app.route.duration.RouteWithAlternatives
import app.routing.overlay.TaxiRoute
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.gojuno.koptional.Optional

/**
 * Exposes [target] through the Rx callback interfaces; for the two-argument [apply]
 * the target is the current route search state (the route session: its routes, each with its
 * sections; the taxi route's combiner, app.routing.overlay.RoutingFunction 1, makes it).
 */
class FunctionAdapter(
    val mode: Int,
    val target: Any?,
) : Function<Any, Any?>, Consumer<Any?>, BiFunction<Any, Optional<*>, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any? = (target as (Any) -> Any?).invoke(p0)

    override fun apply(o: Any, taxiRouteOptional: Optional<*>): Any {
        // When checkSavings is false, having both routes is enough for a suggestion.
        val checkSavings = o as Boolean
        val taxiRoute = taxiRouteOptional.toNullable() as TaxiRoute?
        val fastestRoute = when (val state = target as RouteSearchState) {
            is NoRoutesState -> null
            is RoutesFoundState -> (state.routes as List<RouteWithAlternatives>).minByOrNull { it.route.getDuration().millis }
        }
        // Without a taxi route or any found route there is nothing to compare.
        if (taxiRoute != null && fastestRoute != null) {
            val duration = taxiRoute.duration
            // E.g. taxi 20 min vs fastest 30 min: 1 - 20/30 = 0.33 > 0.25, suggested; 23 vs 30
            // gives 0.23, rejected.
            if (checkSavings) {
                // A fastest route without a ride (a walk between stations) rules out the suggestion.
                if (fastestRoute.alternatives.none { it is QualifyingSection }) {
                    return NoTaxiSuggestion
                }
                // The taxi has to save more than a quarter of the route time, in whole minutes.
                if (!(1 - (duration.millis / 60000L).toFloat() / (fastestRoute.route.getDuration().millis / 60000L) > 0.25)) {
                    return NoTaxiSuggestion
                }
            }
            return TaxiSuggestion(duration, taxiRoute.rideInfo.price)
        }
        return NoTaxiSuggestion
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
