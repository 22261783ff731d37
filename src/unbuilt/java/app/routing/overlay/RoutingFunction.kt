package app.routing.overlay

import app.intents.FunctionAdapter
import com.yandex.passport.internal.ui.bouncer.roundabout.v_2
import lambdas.VariantFunction
import metrotime.WorkingTimeAdapter
import metrotime.WorkingTimeLambda
import optional.NoValue
import pairs.ValuePair
import reactive.EventStream
import reactive.MaybeSource
import routerequest.RouteRequestTask
import app.routing.RouteSession
import scheduling.SchedulingHelper
import schememodel.RoutePoint
import singleops.ChainedSingle
import singleops.DeferredValue
import singleops.FallbackSingle
import tasks.DeferredTask
import visibility.VisibilityCallback

/**
 * Variant 0 expects a visibility flag, variant 1 a routing session, any other variant a pair of
 * route points.
 */
class RoutingFunction(
    val owner: RoutingDependencies,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val visible = o as Boolean
                val callback = VisibilityCallback(visible, 20, owner)
                return DeferredTask(4, callback)
            }
            1 -> {
                val routingSession = o as RouteSession
                val workingTimeUseCase = owner.metroWorkingTimeUseCase
                val workingTime = workingTimeUseCase.observeWorkingTime()
                val workingTimeMapper = WorkingTimeLambda(workingTimeUseCase, 1)
                val workingTimeStream = workingTime.transform(WorkingTimeAdapter(1, workingTimeMapper))
                val features = owner.featuresManager.observeFeatures(owner.context)
                val sessionMapper = v_2(routingSession, 26, owner)
                // Joins working time, the session-mapped features and the session into one stream.
                return EventStream.combine(
                    workingTimeStream,
                    features.transform(CallbackAdapter(1, sessionMapper)),
                    FunctionAdapter(23, routingSession)
                )
            }
            else -> {
                val points = o as ValuePair
                val router = owner.drivingRouter
                // Both elements of the pair must be RoutePoints, or the cast throws.
                val from = (points.first as RoutePoint).location()
                val to = (points.second as RoutePoint).location()
                // Requests the driving route between both points on the router's scheduler
                val routeRequest = RouteRequestTask(router, from, to, 7)
                // The request runs on the router's scheduler, not on the subscribing thread.
                val route = SchedulingHelper.subscribeOn(DeferredValue(0, routeRequest), router.scheduler)
                val routeMapper = v_2(owner, 25, points)
                val routeMapperAdapter = FunctionAdapter(24, routeMapper)
                val mappedRoute = ChainedSingle(route, routeMapperAdapter, 0)
                val toOptional = VariantFunction(14)
                val toOptionalAdapter = FunctionAdapter(25, toOptional)
                val optionalRoute = ChainedSingle(mappedRoute, toOptionalAdapter, 1)
                val noRoute = MaybeSource.just(NoValue)
                // A missing or failed route ends as NoValue, so callers receive an optional
                // instead of an error.
                return FallbackSingle(optionalRoute, noRoute, 3)
            }
        }
    }
}
