package app.scheme.update

import io.reactivex.functions.Function

/**
 * R8-merged adapter from a Kotlin function to RxJava's [Function]; [kind] names the caller's site
 * (5, the start's ads SDK switch; 12, the start-up config's action mapper; 22-24, the over-top
 * banner's panel actions; 2, 3, 7, 8, the scheme steps; 26, the scheme update check's retry). Callers hand the two in either order.
 */
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(private val kind: Int, private val target: Any) : Function<Any, Any> {
    constructor(target: Any, kind: Int) : this(kind, target)

    override fun apply(t: Any): Any = (target as (Any?) -> Any)(t)
}
