package Uf

import org.joda.time.Duration

// Written (in no file; ui.FunctionAdapter's taxi suggestion reads them): a route search's result,
// no route or the routes found, each with its summary and sections.

sealed class RouteSearchState

object NoRoutesState : RouteSearchState()

class RoutesFoundState(val routes: List<FoundRoute>) : RouteSearchState()

class FoundRoute(val summary: RouteSummary, val sections: List<Any>)

class RouteSummary(private val duration: Duration) {
    fun duration(): Duration = duration
}
