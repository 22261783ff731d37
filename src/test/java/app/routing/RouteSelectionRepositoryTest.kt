/*
 * Drives RouteSelectionRepository.startSession three times against one SchemeFeature and reads the
 * feature state holder's selected route after each call. The routes come from the loaded scheme's
 * router, and the stations come from its info service. Each call must complete before the state is
 * read.
 */
package app.routing

import app.metro.scheme2.ServiceId
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationId
import app.metro.scheme2.StationInfo
import app.route.duration.RouteHolder
import app.route.duration.RouteWithAlternatives
import app.scheme.stationselection.StationInfoLoader
import app.scheme2.SchemeFeature
import app.scheme2.loadedSchemeComponent
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.yandex.metrokit.scheme.data.routing.RoutingRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.metrokit.SchemeState

/**
 * A new route session selects the route chosen before it when it holds the same route, else
 * its first (the quickest), and none when it has no routes: the routes list shows its routes only with one.
 */
@RunWith(RobolectricTestRunner::class)
class RouteSelectionRepositoryTest {
    /**
     * Resets the schemes after each test so the scheme loaded here does not carry into the next
     * one.
     */
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun aNewSessionKeepsTheSameRouteSelected() {
        val component = loadedSchemeComponent()
        val router = component.routeSource.routes.blockingGet()
        // Each call builds a new RouteWithAlternatives with no alternatives, so two calls for the
        // same ends give two distinct objects.
        fun route(from: String, to: String) = RouteWithAlternatives(
            RouteHolder(router.buildRoute(RoutingRequest(listOf(from, to), emptyList())).main.first()), ArrayList())
        fun station(id: String, line: String) = StationInfoLoader.loadStationInfo(
            component.schemeInfoService(), ServiceStationId(StationId(id), ServiceId(line))).blockingGet() as StationInfo
        val feature = SchemeFeature()
        val repository = RouteSelectionRepository(feature)
        // chosen is a different object from routes[1]. assertSame below therefore proves that the
        // session's own entry is selected, not the passed-in choice.
        val chosen = route("r1", "r2")
        val routes = listOf(route("r1", "b3"), route("r1", "r2"))
        val session = ActiveRouteSession(station("r1", "red"), station("b3", "blue"), routes, null)

        repository.startSession(session, Some(chosen)).test().assertComplete()
        assertSame(routes[1], feature.stateHolder.value.selectedRoute.toNullable())
        repository.startSession(session, None).test().assertComplete()
        assertSame(routes[0], feature.stateHolder.value.selectedRoute.toNullable())
        // Only the route list is emptied; the stations and the last field stay as in the first
        // session.
        repository.startSession(session.copy(routes = emptyList<Any>()), Some(chosen)).test().assertComplete()
        assertEquals(None, feature.stateHolder.value.selectedRoute)
    }
}
