package app.special.search

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * R8-merged callback adapter chosen by [kind]; 29: [function]'s stream for each item, as a flat
 * map's mapper (`app.reactive.RetryOnErrorFunction`: each error to the signal that retries it).
 */
class CallbackAdapter(private val kind: Int, private val function: (Any?) -> Any?) : Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = when (kind) {
        29 -> function(t) as Publisher<Any>
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
