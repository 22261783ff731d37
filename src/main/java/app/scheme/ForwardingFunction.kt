package app.scheme

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * R8-merged adapter from a Kotlin function to an RxJava callback; [kind] told R8's classes apart
 * (3: the push service's notifications filter, 4: its message hand-off, 5: its error consumer).
 */
@Suppress("UNCHECKED_CAST")
class ForwardingFunction(private val kind: Int, private val target: Any) :
    Function<Any, Any>, Predicate<Any>, Consumer<Any> {
    override fun apply(t: Any): Any = (target as (Any?) -> Any)(t)

    override fun test(t: Any): Boolean = (target as (Any?) -> Any?)(t) as Boolean

    override fun accept(t: Any) {
        (target as (Any?) -> Any?)(t)
    }
}
