package app.routing.overlay

import app.intents.FunctionAdapter
import android.content.Context
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.transport.taxi.TaxiManager
import features.FeaturesManager
import lambdas.VariantFunction
import metrotime.MetroWorkingTimeUseCase
import app.fragment.backstack.BackStackController as FragmentBackStack
import app.routing.RouteSessionManager
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Observable

/**
 * The preferred scheme component provider is used only to build routeFlow, so it is not kept as a
 * property.
 */
class RoutingDependencies(
    val context: Context,
    val routingSessionProvider: RouteSessionManager,
    val drivingRouter: DrivingRouter,
    val featuresManager: FeaturesManager,
    val metroWorkingTimeUseCase: MetroWorkingTimeUseCase,
    val taxiManager: TaxiManager,
    val fragmentBackStack: FragmentBackStack,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider
) {

    /**
     * Built once per instance, when it is constructed, from the preferred scheme component stream.
     */
    val routeFlow: Observable<Any?> = preferredSchemeComponentProvider.schemeStore.map(
        FunctionAdapter(27, VariantFunction(15))
    )

}
