package app.routing

import app.scheme2.loadedSchemeComponent
import com.yandex.metrokit.scheme.data.routing.RoutingRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.metrokit.SchemeState

/** The scheme component's router (made once per scheme) routes between two stations of that scheme. */
@RunWith(RobolectricTestRunner::class)
class RouteSourceTest {
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun routesBetweenTwoStationsComeFromTheSchemesRouter() {
        val component = loadedSchemeComponent()

        val router = component.routeSource.routes.blockingGet()
        assertSame(router, component.routeSource.routes.blockingGet())
        // Northgate (red) to University (blue): one transfer, at Market Square.
        val route = router.buildRoute(RoutingRequest(listOf("r1", "b3"), emptyList())).main.first()
        assertEquals("r1", route.from)
        assertEquals("b3", route.to)
        assertEquals(1, route.transfersCount)
    }
}
