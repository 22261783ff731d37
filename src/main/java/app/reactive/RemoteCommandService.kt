package app.reactive

import io.reactivex.functions.Predicate

/**
 * R8-merged stream adapter chosen by [kind]; 0: [function]'s Boolean as a filter
 * ([RetryOnErrorFunction]: the network states that let a retry go).
 */
class RemoteCommandService(private val kind: Int, private val function: (Any?) -> Any?) : Predicate<Any> {
    override fun test(t: Any): Boolean = when (kind) {
        0 -> function(t) as Boolean
        else -> throw IllegalArgumentException("No adapter of kind $kind")
    }
}
