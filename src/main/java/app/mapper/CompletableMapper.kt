package app.mapper

import android.content.Context
import app.fragment.backstack.BackStackController
import app.links.UriHandler
import app.routing.RouteSessionManager
import app.routing.overlay.RoutingDependencies
import app.scheme2.PreferredSchemeComponentProvider
import dagger.internal.InstanceFactory
import deeplink.DeepLinkIntentHandler
import app.driving.summary.DrivingRouterHolder
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.VehicleOptions
import routing.TaxiRouterHolder
import com.yandex.mapkit.transport.taxi.TaxiManager
import features.FeaturesManager
import javax.inject.Provider
import metrotime.MetroWorkingTimeUseCase

/**
 * Two of the activity graph's providers: get() builds, over the providers that the constructor
 * took, the deep links' handlers (DeepLinkIntentHandler) or the route screens' dependencies
 * (RoutingDependencies). Each call builds a new object; the graph's DoubleCheck keeps one.
 */
class CompletableMapper private constructor(
    private val kind: Int,
    private val sources: List<Provider<*>>,
) : dagger.internal.Provider<Any> {

    /**
     * The deep links' handlers: metro://scheme/<id> (ChangeSchemeAltLinkHandler), the three query
     * handlers of DeepLinkHandler.HOSTS in the order the launcher tries them until one handles the
     * link (station card, route, then scheme: the scheme handler fails a link that names no
     * scheme, so it comes last and ends a link that none handles), the command run before a
     * host's handlers (the navigator's holder), and the three debug links (ad debug state, ad debug,
     * licence debug), whose hosts nothing in the project names: none is guessed, so no host maps to them.
     */
    constructor(
        schemePathLink: Provider<*>, schemeQueryLink: Provider<*>, routeLink: Provider<*>,
        stationCardLink: Provider<*>, commandDispatcher: Provider<*>, adDebugStateLink: Provider<*>,
        adDebugLink: Provider<*>, licenseDebugLink: Provider<*>,
    ) : this(DEEP_LINKS, listOf(schemePathLink, schemeQueryLink, routeLink, stationCardLink,
        commandDispatcher, adDebugStateLink, adDebugLink, licenseDebugLink))

    constructor(
        application: InstanceFactory<*>, routeSessionManager: Provider<*>, drivingRouter: Provider<*>,
        featuresManager: Provider<*>, workingTime: Provider<*>, taxiManager: Provider<*>,
        backStack: Provider<*>, preferredSchemeComponentProvider: Provider<*>,
    ) : this(ROUTING, listOf(application, routeSessionManager, drivingRouter, featuresManager,
        workingTime, taxiManager, backStack, preferredSchemeComponentProvider))

    override fun get(): Any {
        val s = sources
        return when (kind) {
            DEEP_LINKS -> DeepLinkIntentHandler(
                commandDispatcher = s[4].get()!!,
                firstHandler = s[3].get() as UriHandler,
                secondHandler = s[2].get() as UriHandler,
                thirdHandler = s[1].get() as UriHandler,
                hostHandlers = emptyMap(),
                schemeHandler = s[0].get() as UriHandler,
            )
            else -> {
                // The map kit's requests run on the main thread, as the route sessions' do.
                val sessions = s[1].get() as RouteSessionManager
                RoutingDependencies(
                    s[0].get() as Context, sessions,
                    DrivingRouterHolder(s[2].get() as DrivingRouter, DrivingOptions(), VehicleOptions(), sessions.mainThreadScheduler),
                    s[3].get() as FeaturesManager, s[4].get() as MetroWorkingTimeUseCase,
                    TaxiRouterHolder(s[5].get() as TaxiManager, sessions.mainThreadScheduler), s[6].get() as BackStackController,
                    s[7].get() as PreferredSchemeComponentProvider,
                )
            }
        }
    }

    private companion object {
        const val DEEP_LINKS = 0
        const val ROUTING = 1
    }
}
