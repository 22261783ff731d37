package app.routing.overlay

import android.content.Context
import androidx.lifecycle.Lifecycle
import appcore.AppInstance
import cleanup.ObserverRemoval
import com.yandex.passport.internal.ui.bouncer.roundabout.v_2
import common.GeoPoint
import container.DependencyContainer
import filters.FilterFunction
import functions.TriFunction
import functions.ValueConsumer
import functions.ValueMapper
import functions.ValuePredicate
import handlers.HandlerCallback
import handlers.HandlerFunction
import heartbeat.HeartbeatConsumer
import heartbeat.HeartbeatController
import injection.InstanceFactory
import injection.QualifiedType
import lambdas.VariantFunction
import lifecycleobserver.EmitterLifecycleObserver
import nearby.NearbyStationFunction
import nearby.NearbyStationViewModel
import optional.OptionalValue
import kotlin.Triple
import io.reactivex.CompletableSource
import reactive.EmitterSource
import reactive.EventStream
import reactive.EventStreamSource
import reactive.MaybeSource
import reactive.ValueSource
import rideflow.RideFlowCombiner
import rideflow.RideFlowFunction
import scheme.SchemeLambda
import schemestate.SchemeStateFunction
import streamops.StreamEmitter
import ui.LifecycleHost
import useragent.UserAgentPublisher
import java.util.concurrent.Executor

/**
 * Adapts [target] to several callback interfaces; [variant] selects how the target is invoked.
 */
class CallbackAdapter(
    val variant: Int,
    val target: Any
) : ValueConsumer, ValueMapper, EmitterSource, ValuePredicate, InstanceFactory, TriFunction {

    /**
     * Every variant calls the target as a HandlerCallback; here the variant changes nothing.
     */
    override fun accept(o: Any?) {
        when (variant) {
            5 -> (target as HandlerCallback).invoke(o)
            6 -> (target as HandlerCallback).invoke(o)
            else -> (target as HandlerCallback).invoke(o)
        }
    }

    /**
     * The variant fixes both the target type and the result type; a mismatch throws
     * ClassCastException. Unlisted variants expect a VariantFunction returning a CompletableSource.
     */
    override fun apply(o: Any): Any {
        return when (variant) {
            0 -> (target as RoutingFunction).invoke(o) as EventStreamSource
            1 -> (target as v_2).invoke(o) as EventStreamSource
            2 -> (target as RoutingFunction).invoke(o) as MaybeSource
            // Variants 3 and 4 behave the same.
            3 -> (target as StationScheduleMapper).invoke(o) as MaybeSource
            4 -> (target as StationScheduleMapper).invoke(o) as MaybeSource
            7 -> (target as v_2).invoke(o) as ValueSource
            8 -> (target as SchemeLambda).invoke(o) as EventStreamSource
            9 -> (target as SchemeStateFunction).invoke(o) as OptionalValue
            13 -> (target as HandlerFunction).invoke(o) as CompletableSource
            14 -> (target as HandlerFunction).invoke(o) as EventStreamSource
            16 -> (target as v_2).invoke(o) as EventStream
            18 -> (target as VariantFunction).invoke(o) as EventStreamSource
            20 -> (target as RideFlowFunction).invoke(o) as MaybeSource
            21 -> (target as RideFlowFunction).invoke(o) as MaybeSource
            22 -> (target as VariantFunction).invoke(o) as GeoPoint
            26 -> (target as RideFlowFunction).invoke(o) as CompletableSource
            27 -> (target as NearbyStationFunction).invoke(o) as CompletableSource
            28 -> (target as SchemeLambda).invoke(o) as NearbyStationViewModel
            else -> (target as VariantFunction).invoke(o) as CompletableSource
        }
    }

    /**
     * As a factory, the target must be the QualifiedType naming the executor; every other
     * dependency comes from the container.
     */
    override fun create(container: DependencyContainer): Any {
        return HeartbeatController(
            container.get(Context::class.java) as Context,
            (container.get(AppInstance::class.java) as AppInstance).persistenceKey(),
            container.getAll(QualifiedType.of(HeartbeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.getQualified(target as QualifiedType) as Executor
        )
    }

    // Forwards lifecycle events to the emitter until it is cancelled
    override fun subscribe(emitter: StreamEmitter) {
        // The target must be a LifecycleHost.
        val lifecycle: Lifecycle = (target as LifecycleHost).lifecycle
        val observer = EmitterLifecycleObserver(emitter)
        lifecycle.addObserver(observer)
        // Cancelling the emitter removes the observer, so the lifecycle stops calling into a
        // finished emitter.
        emitter.setCancellation(ObserverRemoval(lifecycle, 14, observer))
    }

    override fun combine(p0: Any, p1: Any, p2: Any): Any {
        // Ignores the variant; the target must be a RideFlowCombiner.
        return (target as RideFlowCombiner).invoke(p0, p1, p2) as Triple<*, *, *>
    }

    /**
     * Variants 12 and 15 use a FilterFunction, 24 a NearbyStationFunction, and all others a
     * VariantFunction.
     */
    override fun test(o: Any): Boolean {
        return when (variant) {
            12 -> (target as FilterFunction).invoke(o) as Boolean
            15 -> (target as FilterFunction).invoke(o) as Boolean
            23 -> (target as VariantFunction).invoke(o) as Boolean
            24 -> (target as NearbyStationFunction).invoke(o) as Boolean
            else -> (target as VariantFunction).invoke(o) as Boolean
        }
    }
}
