/*
 * Checks a scheme for updates once the network is usable and, when one is found, asks the update
 * sessions manager for a session. A kind-1 instance maps each connectivity state to a Single. That
 * Single waits for the scheme list stream to complete, retrying after errors, then takes the
 * current scheme and transforms it. As its final map step, it wraps a kind-0 instance in
 * SchemeSubscriptionAdapter. The kind-0 instance receives the has-update flag, requests a session
 * on true and passes the flag on. Both kinds share the same scheme, dependencies and
 * updateScheduler.
 */
package app.scheme.update

import app.metro.scheme2.SchemeId2
import app.metro.scheme.GradientEvaluator
import app.reactive.DelayedRetryFunction
import app.scheme.DefaultOperator
import app.scheme.stationselection.ActionMapper
import app.scheme.stationselection.SchemeSubscriptionAdapter
import app.network.ConnectivityState
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

/**
 * Kind 0 handles the "has update" result of a check, kind 1 reacts to network state changes
 * by running the check once the network is connected.
 */
class SchemeUpdateCheck private constructor(
    private val kind: Int,
    private val scheme: SchemeId2,
    private val dependencies: SchemeUpdateDependencies,
    private val updateScheduler: GradientEvaluator
) : (Any) -> Any {

    /**
     * Scheme-first argument order selects kind 0; the two public constructors differ only in
     * argument order.
     */
    constructor(scheme: SchemeId2, dependencies: SchemeUpdateDependencies, updateScheduler: GradientEvaluator) :
        this(0, scheme, dependencies, updateScheduler)

    /**
     * Dependencies-first argument order selects kind 1.
     */
    constructor(dependencies: SchemeUpdateDependencies, scheme: SchemeId2, updateScheduler: GradientEvaluator) :
        this(1, scheme, dependencies, updateScheduler)

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // Throws if the value is not a Boolean.
                val hasUpdate = value as Boolean
                if (hasUpdate) {
                    Objects.toString(scheme)
                    // Only a true flag requests a session, using this instance's scheme and
                    // updateScheduler.
                    dependencies.schemeUpdateSessionsManager.requestSession(scheme, updateScheduler)
                }
                // The flag is returned unchanged, so downstream operators still see true or false.
                return hasUpdate
            }

            else -> {
                // Kind 1 must receive a ConnectivityState.
                val state = value as ConnectivityState
                // Only CONNECTED_OR_CONNECTING starts the check; every other state returns a
                // Single that never emits.
                return if (state == ConnectivityState.CONNECTED_OR_CONNECTING) {
                    val schemeList = dependencies.schemeRepository.observeSchemeList()
                    val actionMapper = ActionMapper(22)
                    val stationUpdates = CompletableMapper(3, actionMapper)
                    // Errors from the list stream are handed to the ActionMapper through
                    // CompletableMapper kind 3 before retryWhen sees them.
                    val observed = schemeList.doOnError(stationUpdates)
                    val unit = TimeUnit.SECONDS
                    val scheduler = Schedulers.computation()
                    @Suppress("UNCHECKED_CAST")
                    val retryHandler = FunctionAdapter(26, DelayedRetryFunction(unit, scheduler, 0)) as Function<Flowable<Throwable>, Publisher<*>>
                    // ignoreElements reduces the list stream to a completion signal; retryWhen
                    // resubscribes after errors, using a handler built from DelayedRetryFunction
                    // with seconds on the computation scheduler.
                    val checked = observed.ignoreElements().retryWhen(retryHandler)
                    // firstOrError takes one scheme value and errors if the stream completes
                    // without one.
                    val schemeReady = dependencies.schemeRepository.observeScheme(scheme).firstOrError()
                    // andThen subscribes to the scheme only after the list stream completes, so a
                    // list stream that never completes leaves this Single pending.
                    val delayed = checked.andThen(schemeReady).map(DefaultOperator(0))
                    // The final map hands each result to a fresh kind-0 check for the same scheme.
                    val onUpdate = SchemeSubscriptionAdapter(28, SchemeUpdateCheck(scheme, dependencies, updateScheduler))
                    delayed.map(onUpdate)
                } else {
                    Single.never<Any>()
                }
            }
        }
    }
}
