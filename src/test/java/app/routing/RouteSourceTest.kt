package app.routing

import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId
import app.scheme2.SchemeComponentProvider
import com.yandex.metrokit.CountryCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.metrokit.MetroKitFactory
import com.yandex.metrokit.scheme.data.routing.RoutingRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scheme.SchemeRepository
import app.main.PreferencesProvider
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import org.robolectric.RuntimeEnvironment
import stub.metrokit.SchemeState

/** The scheme component's router (made once per scheme) routes between two stations of that scheme. */
@RunWith(RobolectricTestRunner::class)
class RouteSourceTest {
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun routesBetweenTwoStationsComeFromTheSchemesRouter() {
        val manager = MetroKitFactory.builder().build(Language("en"), CountryCode("RU")).createSchemeManager()
        val scheduler = Schedulers.trampoline()
        val holder = SchemeManagerHolder(manager, scheduler)
        Observable.create(SchemeLoader(holder, SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.assertComplete()
        val component = SchemeComponentProvider(SchemeRepository(holder), scheduler, scheduler,
            PreferencesProvider(PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)), PreferencesConfig()))
            .observeScheme(Observable.just(SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.values().single()

        val router = component.routeSource.routes.blockingGet()
        assertSame(router, component.routeSource.routes.blockingGet())
        // Northgate (red) to University (blue): one transfer, at Market Square.
        val route = router.buildRoute(RoutingRequest(listOf("r1", "b3"), emptyList())).main.first()
        assertEquals("r1", route.from)
        assertEquals("b3", route.to)
        assertEquals(1, route.transfersCount)
    }
}
