/*
 * Turns a routing input into an RxJava source built from RoutingDependencies. Variant 0 defers to
 * a task created at subscription time. Variant 1 combines the metro working time with a stream
 * that is switched on each feature update. The rest request a driving route on the router's
 * scheduler and reduce it to a mapped value or None. invoke returns an Observable for variants 0
 * and 1 and a Maybe otherwise, so callers must know which variant they hold.
 */
package app.routing.overlay

import ui.FunctionAdapter
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda as v_2
import lambdas.VariantFunction
import ui.FunctionAdapter as WorkingTimeAdapter
import metrotime.WorkingTimeLambda
import com.gojuno.koptional.None as NoValue
import com.gojuno.koptional.Optional
import io.reactivex.Observable as EventStream
import io.reactivex.Maybe as MaybeSource
import app.events.DispatchTask as RouteRequestTask
import app.routing.RouteSession
import io.reactivex.MaybeSource as RouteSource
import io.reactivex.functions.Function as RxFunction
import schememodel.RoutePoint
import app.ad.screen.DispatchTask as VisibilityCallback
import io.reactivex.ObservableSource
import java.util.concurrent.Callable

private typealias ValuePair = Pair<*, *>

/**
 * Variant 0 expects a visibility flag, variant 1 a routing session, any other variant a pair of
 * route points. The route screens' taxi: 0 the taxi suggestions of the route sessions while shown (DispatchTask 20), 1 the session's taxi
 * suggestion inputs, 2 the taxi route between two points. Nothing in the program makes it yet
 * (app.routing.overlay.CallbackAdapter 0 and 2 run it).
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
                // defer calls the task once per subscriber, so each subscription gets a freshly
                // built source for this visibility flag.
                return EventStream.defer(callback as Callable<ObservableSource<Any?>>)
            }
            1 -> {
                val routingSession = o as RouteSession
                val workingTimeUseCase = owner.metroWorkingTimeUseCase
                val workingTime = workingTimeUseCase.observeWorkingTime()
                val workingTimeMapper = WorkingTimeLambda(workingTimeUseCase, 1)
                val workingTimeStream = workingTime.map(WorkingTimeAdapter(1, workingTimeMapper) as RxFunction<Any, Boolean>)
                val features = owner.featuresManager.observeFeatures(owner.context)
                val sessionMapper = v_2(routingSession, 26, owner)
                // combineLatest emits nothing until both streams have emitted, then calls the
                // combiner built around the session with the latest pair on each later emission.
                // switchMap drops the previous session stream whenever the features change.
                return EventStream.combineLatest(
                    workingTimeStream,
                    features.switchMap(CallbackAdapter(1, sessionMapper) as RxFunction<Boolean, EventStream<Optional<*>>>),
                    FunctionAdapter(23, routingSession)
                )
            }
            else -> {
                val points = o as ValuePair
                val router = owner.drivingRouter
                val from = (points.first as RoutePoint).location()
                val to = (points.second as RoutePoint).location()
                // Requests the driving route between both points on the router's scheduler
                val routeRequest = RouteRequestTask(router, from, to, 7)
                // create starts the request only on subscription, and subscribeOn moves that start
                // onto the router's scheduler.
                val route = MaybeSource.create(routeRequest).subscribeOn(router.scheduler)
                val routeMapper = v_2(owner, 25, points)
                val routeMapperAdapter = FunctionAdapter(24, routeMapper)
                val mappedRoute = route.flatMap(routeMapperAdapter as RxFunction<Any, RouteSource<Any>>)
                val toOptional = VariantFunction(14)
                val toOptionalAdapter = FunctionAdapter(25, toOptional)
                val optionalRoute = mappedRoute.map(toOptionalAdapter as RxFunction<Any, Any>)
                val noRoute = MaybeSource.just(NoValue)
                // onErrorResumeNext sits last, so an error from the request, the flatMap or the
                // mapping becomes None, just as an empty result does; this Maybe never ends in an
                // error.
                return optionalRoute.switchIfEmpty(noRoute).onErrorResumeNext(noRoute)
            }
        }
    }
}
