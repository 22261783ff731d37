package app.routing.overlay

import app.intents.FunctionAdapter
import android.content.Context
import app.driving.summary.DrivingRouterHolder as DrivingRouter
import routing.TaxiRouterHolder as TaxiManager
import features.FeaturesManager
import lambdas.VariantFunction
import metrotime.MetroWorkingTimeUseCase
import app.fragment.backstack.BackStackController as FragmentBackStack
import app.routing.RouteSessionManager
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Observable

/**
 * The route screens' dependencies; the driving router and the taxi service come with the scheduler
 * their requests run on (RoutingFunction 2, SwitchLambda 25), and the taxi route reads the picked
 * stations' places from the preferred scheme (taxilambdas.TaxiInfoLambda).
 */
class RoutingDependencies(
    val context: Context,
    val routingSessionProvider: RouteSessionManager,
    val drivingRouter: DrivingRouter,
    val featuresManager: FeaturesManager,
    val metroWorkingTimeUseCase: MetroWorkingTimeUseCase,
    val taxiManager: TaxiManager,
    val fragmentBackStack: FragmentBackStack,
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider
) {

    /**
     * Built once per instance, when it is constructed, from the preferred scheme component stream.
     */
    val routeFlow: Observable<Any?> = preferredSchemeComponentProvider.schemeStore.map(
        FunctionAdapter(27, VariantFunction(15))
    )

}
