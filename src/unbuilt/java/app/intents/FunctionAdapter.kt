package app.intents

import kotlin.jvm.functions.Function1
import app.parcel.states.StateEvent
import callbacks.Condition
import callbacks.ErrorConsumer
import callbacks.ResultConsumer

// The mode decides what the wrapped function's call yields.
class FunctionAdapter(
        val mode: Int, val wrapped: Function1<Any?, Any?>)
    : ResultConsumer<Any>, ErrorConsumer<Any, Any>, Condition<Any> {

    /**
     * Both branches make the same call, and the result is discarded.
     */
    override fun accept(it: Any) {
        when(mode) {
            15 -> (wrapped)(it)
            else -> wrapped(it)
        }
    }

    /**
     * Modes 0, 22 and 23 call the function only for its effect and return a fixed value. Other
     * modes return its result.
     */
    override fun apply(it: Any): Any = when(mode) {
        0 -> { wrapped(it); Unit }
        22 -> { wrapped(it); StateEvent.A }
        23 -> { wrapped(it); StateEvent.B }
        else -> wrapped(it)
    }

    /**
     * Throws ClassCastException unless the function returns a Boolean.
     */
    override fun test(it: Any): Boolean
            = wrapped(it) as Boolean
}
