package app.intents

import app.parcel.states.LabelKind
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// The mode decides what the wrapped function's call yields.
class FunctionAdapter(
        val mode: Int, val wrapped: Function1<Any?, Any?>)
    : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Both branches make the same call, and the result is discarded.
     */
    override fun accept(it: Any?) {
        when(mode) {
            15 -> (wrapped)(it)
            else -> wrapped(it)
        }
    }

    /**
     * Modes 0 and 23 call the function only for its effect and return a fixed value. Other
     * modes return its result.
     */
    override fun apply(it: Any): Any? = when(mode) {
        0 -> { wrapped(it); Unit }
        23 -> { wrapped(it); LabelKind.RIGHT }
        else -> wrapped(it)
    }

    /**
     * Throws ClassCastException unless the function returns a Boolean.
     */
    override fun test(it: Any): Boolean
            = wrapped(it) as Boolean
}
