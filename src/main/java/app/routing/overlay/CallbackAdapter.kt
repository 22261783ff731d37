/*
 * Lets one object stand in for RxJava's Consumer, Function, Function3, Predicate and
 * ObservableOnSubscribe, so a Kotlin lambda can be handed to map, flatMap, filter, combineLatest
 * or Observable.create. Each method casts target to a function type, calls it with the incoming
 * value and casts the result to the type the operator expects. The subscribe path is the
 * exception: there target must be a LifecycleOwner. Nothing checks that variant and target agree
 * when the adapter is built, so a mismatch only shows once RxJava calls the method.
 */
package app.routing.overlay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cleanup.ObserverRemoval
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import lifecycleobserver.EmitterLifecycleObserver
import ru.yandex.metro.common.domain.model.GeoPoint

// The callback interfaces are RxJava's; each target is one of the program's Kotlin lambdas.
private typealias ValueConsumer = Consumer<Any?>
private typealias ValueMapper = Function<Any, Any>
private typealias EmitterSource = ObservableOnSubscribe<Any>
private typealias ValuePredicate = Predicate<Any>
private typealias StreamEmitter = ObservableEmitter<Any>
private typealias LifecycleHost = LifecycleOwner
private typealias EventStream = Observable<*>
private typealias EventStreamSource = ObservableSource<*>
private typealias MaybeSource = io.reactivex.MaybeSource<*>
private typealias ValueSource = SingleSource<*>
/**
 * These function aliases all name the same type, (Any?) -> Any?, so a cast to any of them checks
 * only that target is a one-argument function; the alias name adds no check.
 */
private typealias HandlerCallback = (Any?) -> Any?
private typealias HandlerFunction = (Any?) -> Any?
private typealias VariantFunction = (Any?) -> Any?
private typealias FilterFunction = (Any?) -> Any?
private typealias NearbyStationFunction = (Any?) -> Any?
private typealias RideFlowFunction = (Any?) -> Any?
private typealias SchemeLambda = (Any?) -> Any?
private typealias SchemeStateFunction = (Any?) -> Any?
private typealias OptionalValue = com.gojuno.koptional.Optional<*>
/**
 * The three-argument form, used only by the Function3 apply.
 */
private typealias RideFlowCombiner = (Any?, Any?, Any?) -> Any?
private typealias TripleCombiner = io.reactivex.functions.Function3<Any, Any, Any, Any>

/**
 * Adapts [target] to several callback interfaces; [variant] selects how the target is invoked.
 */
class CallbackAdapter(
    val variant: Int,
    val target: Any
) : ValueConsumer, ValueMapper, EmitterSource, ValuePredicate, TripleCombiner {

    // Every branch makes the same call, so the variant does not change what accept does.
    override fun accept(o: Any?) {
        // The target's result is dropped.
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
        // Variants 0, 2 and 9 are made by nothing yet.
        return when (variant) {
            9 -> (target as SchemeStateFunction).invoke(o) as OptionalValue
            // Variants 0 and 2 cast to the concrete RoutingFunction class, and 3 and 4 to
            // StationScheduleMapper, so any other lambda fails there even if its result would fit.
            0 -> (target as RoutingFunction).invoke(o) as EventStreamSource
            2 -> (target as RoutingFunction).invoke(o) as MaybeSource
            1 -> (target as VariantFunction).invoke(o) as EventStreamSource
            3 -> (target as StationScheduleMapper).invoke(o) as MaybeSource
            4 -> (target as StationScheduleMapper).invoke(o) as MaybeSource
            7 -> (target as VariantFunction).invoke(o) as ValueSource
            8 -> (target as SchemeLambda).invoke(o) as EventStreamSource
            13 -> (target as HandlerFunction).invoke(o) as CompletableSource
            14 -> (target as HandlerFunction).invoke(o) as EventStreamSource
            16 -> (target as VariantFunction).invoke(o) as EventStream
            18 -> (target as VariantFunction).invoke(o) as EventStreamSource
            20 -> (target as RideFlowFunction).invoke(o) as MaybeSource
            21 -> (target as RideFlowFunction).invoke(o) as MaybeSource
            // Variant 22 returns a plain GeoPoint rather than a source, so it fits map rather than
            // a flat-mapping operator.
            22 -> (target as VariantFunction).invoke(o) as GeoPoint
            26 -> (target as RideFlowFunction).invoke(o) as CompletableSource
            27 -> (target as NearbyStationFunction).invoke(o) as CompletableSource
            // Variant 28 applies no result cast and only rejects null, which RxJava does not
            // accept as a mapped value.
            28 -> (target as SchemeLambda).invoke(o)!!
            else -> (target as VariantFunction).invoke(o) as CompletableSource
        }
    }

    // Ignores variant and turns three upstream values into the Triple the target builds; a
    // non-Triple result throws.
    override fun apply(p0: Any, p1: Any, p2: Any): Any {
        return (target as RideFlowCombiner).invoke(p0, p1, p2) as Triple<*, *, *>
    }

    // Forwards lifecycle events to the emitter until it is cancelled
    override fun subscribe(emitter: StreamEmitter) {
        val lifecycle: Lifecycle = (target as LifecycleHost).lifecycle
        val observer = EmitterLifecycleObserver(emitter)
        lifecycle.addObserver(observer)
        // RxJava runs the cancellable once the subscriber disposes, handing the cleanup to an
        // ObserverRemoval built from this lifecycle and observer. When the lifecycle is a
        // LifecycleRegistry, addObserver above must run on the main thread, and it brings the new
        // observer up to the current state at once.
        emitter.setCancellable(ObserverRemoval(lifecycle, 14, observer))
    }

    // The target's result must be a non-null Boolean; all branches make the same call.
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
