/*
 * Lets the feed's callback objects run inside RxJava operators. One class serves as consumer,
 * mapping function and filter predicate, and the integer code picks the class the target is cast
 * to.
 */
package promo.feed

import app.base.ActionSource
import app.dispatch.FunctionReferenceAdapter
import app.events.EventMapper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Adapts a callback to RxJava's consumer, function and predicate interfaces; [type] selects how [target] is used. */
class PromoFeedDispatcher(private val type: Int, private val target: Any?) : Consumer<Any?>, Function<Any, Any>, Predicate<Any> {

    override fun accept(t: Any?) {
        when (type) {
            // Codes 4 and 6 need a PromoFeedAnalytics target, and any other class throws
            // ClassCastException.
            4, 6 -> (target as PromoFeedAnalytics).invoke(t)
            12 -> (target as FunctionReferenceAdapter).invoke(t)
            else -> (target as EventMapper).invoke(t)
        }
    }

    override fun apply(t: Any): Any {
        // The trailing !! turns a null from any target into a NullPointerException, because RxJava
        // functions may not return null.
        return when (type) {
            // Codes 0 and 1 cast the element to Unit before passing it to the PromoFeedStep.
            0, 1 -> (target as PromoFeedStep).invoke(t as Unit)
            2, 3 -> (target as FunctionReferenceAdapter).invoke(t)
            5, 7 -> (target as PromoFeedReporter).invoke(t)
            8 -> (target as ActionSource).invoke(t)
            11, 15 -> (target as ActionSource).invoke(t)
            13 -> (target as FunctionReferenceAdapter).invoke(t)
            // Code 10 calls the mapper only for its effect and drops the result, so downstream
            // always receives Unit.
            10 -> {
                (target as EventMapper).invoke(t)
                Unit
            }
            else -> (target as EventMapper).invoke(t)
        }!!
    }

    override fun test(t: Any): Boolean {
        // The mapper's result is cast to Boolean for every code, so a non-Boolean result throws.
        return (target as EventMapper).invoke(t) as Boolean
    }

}
