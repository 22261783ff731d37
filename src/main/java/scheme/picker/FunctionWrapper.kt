/*
 * Adapts a Kotlin function to RxJava's Function, Consumer and Predicate interfaces, with index
 * choosing how the function is cast and what type its result must have. One instance serves one
 * use site, for example index 6 over an ActionDispatcher to map a relay's values to a List. Only
 * the interface method that fits that site is meant to be called. Casts are checked only when the
 * method runs, so a mismatched index and function throw ClassCastException at call time, not at
 * construction.
 */
package scheme.picker

import app.dispatch5.ActionDispatcher
import app.dispatch.FunctionReferenceAdapter
import app.intents.ActionMapper
import app.main.WorkDatabaseQuery
import chooser.scheme.SchemeItem
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Single
import io.reactivex.ObservableSource
import io.reactivex.CompletableSource
import com.gojuno.koptional.None

@Suppress("UNCHECKED_CAST")
class FunctionWrapper(val index: Int, function: Function1<*, *>) : Function<Any, Any>, Consumer<Any?>, Predicate<Any> {

    /** The wrapped function; a bound member reference (`presenter::input`) is called with its own argument. */
    val function = function as (Any?) -> Any?

    override fun accept(p0: Any?) {
        // Indices 1, 11 and every unlisted one go through ActionMapper; 10 and 14 need their own
        // types, and only 17 takes any function.
        when (index) {
            1 -> {
                (function as ActionMapper).invoke(p0)
            }
            10 -> {
                (function as ActionDispatcher).invoke(p0)
            }
            14 -> {
                (function as FunctionReferenceAdapter).invoke(p0)
            }
            17 -> {
                // Any function type works here, and its return value is discarded.
                function(p0)
            }
            11 -> {
                (function as ActionMapper).invoke(p0)
            }
            else -> {
                (function as ActionMapper).invoke(p0)
            }
        }
    }

    override fun test(p0: Any): Boolean {
        // Index is ignored here: the function must be an ActionMapper that returns a Boolean, or a
        // cast throws.
        return (function as ActionMapper).invoke(p0) as Boolean
    }

    override fun apply(p0: Any): Any {
        // Each branch fixes both the function's class and the result type, so changing an index
        // means checking both casts.
        when (index) {
            0 -> {
                (function as ActionDispatcher).invoke(p0)
                // Unit is returned because an Rx mapper must not yield null; the dispatcher's own
                // result is dropped.
                return Unit
            }
            2 -> {
                return (function as FunctionReferenceAdapter).invoke(p0) as CompletableSource
            }
            3 -> {
                (function as ActionMapper).invoke(p0)
                // Returns the fixed None whatever the mapper returns.
                return None
            }
            4 -> {
                return (function as ActionDispatcher).invoke(p0) as List<*>
            }
            5 -> {
                return (function as FunctionReferenceAdapter).invoke(p0) as CompletableSource
            }
            6 -> {
                return (function as ActionDispatcher).invoke(p0) as List<*>
            }
            7 -> {
                return (function as SchemeActionFunction).invoke(p0) as CompletableSource
            }
            8 -> {
                return (function as FunctionReferenceAdapter).invoke(p0) as CompletableSource
            }
            9 -> {
                return (function as SchemeActionFunction).invoke(p0) as CompletableSource
            }
            13 -> {
                // Needs an EventMapper built with a non-zero index; index 0 returns a Boolean, and
                // the cast would throw.
                return (function as EventMapper).invoke(p0) as SchemeItem
            }
            15 -> {
                return function(p0) as CompletableSource
            }
            16 -> {
                return function(p0) as CompletableSource
            }
            18 -> {
                return function(p0) as CompletableSource
            }
            19 -> {
                return function(p0) as CompletableSource
            }
            21 -> {
                return function(p0) as CompletableSource
            }
            22 -> {
                return function(p0) as CompletableSource
            }
            23 -> {
                // The only branch that expects a Single.
                return (function as WorkDatabaseQuery).invoke(p0) as Single<*>
            }
            24 -> {
                return function(p0) as ObservableSource<*>
            }
            25 -> {
                return function(p0) as CompletableSource
            }
            26 -> {
                return (function as ActionDispatcher).invoke(p0) as List<*>
            }
            27 -> {
                return function(p0) as ObservableSource<*>
            }
            28 -> {
                return function(p0) as CompletableSource
            }
            else -> {
                // Any index not listed, including those meant only for accept, returns the
                // function's result as a CompletableSource.
                return function(p0) as CompletableSource
            }
        }
    }
}
