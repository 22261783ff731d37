package app.reactive

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * R8-merged stream adapter chosen by [kind]; 0: [function]'s Boolean as a filter
 * ([RetryOnErrorFunction]: the network states that let a retry go); 17: [function] as a mapper
 * ([MultiCaseFunction] 3: a loaded banner paired with its ad).
 */
class RemoteCommandService(private val kind: Int, private val function: (Any?) -> Any?) : Predicate<Any>, Function<Any, Any> {
    override fun test(t: Any): Boolean = when (kind) {
        0 -> function(t) as Boolean
        else -> throw IllegalArgumentException("No adapter of kind $kind")
    }

    override fun apply(t: Any): Any = when (kind) {
        17 -> function(t)!!
        else -> throw IllegalArgumentException("No adapter of kind $kind")
    }
}
