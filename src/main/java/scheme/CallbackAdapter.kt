package scheme

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * R8-merged adapter from a Kotlin function to an RxJava callback, chosen by [kind]: 16, the
 * application's start-up time step (each lifecycle event to the task it runs, for
 * concatMapCompletable); 17, the error consumer of that chain.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(private val kind: Int, private val target: Any) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any = (target as (Any?) -> Any)(t)

    override fun accept(t: Any) {
        (target as (Any?) -> Any?)(t)
    }
}
