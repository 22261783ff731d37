package app.values

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * R8's merged Rx functions over a Kotlin function ([function]); [kind] picks what the call yields.
 * 10: the function's result as a completable (the route details' first-state action).
 */
class ValueFunction(private val kind: Int, private val function: (Any?) -> Any?) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        10 -> function(value) as CompletableSource
        else -> throw IllegalArgumentException("No value function of kind $kind")
    }
}
