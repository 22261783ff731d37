package flow

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * R8's adapters of the scheme view's lambdas to RxJava's function types: a mapper, a filter or a
 * consumer over [target], by where it is passed; [kind] told R8's classes apart (10-22: the scheme
 * view's event streams).
 */
@Suppress("UNCHECKED_CAST")
class FlowHelpers(val kind: Int, private val target: Any) :
    Function<Any, Any>, Predicate<Any>, Consumer<Any> {

    private fun call(value: Any?): Any? = (target as (Any?) -> Any?)(value)

    override fun apply(t: Any): Any = call(t) as Any

    override fun test(t: Any): Boolean = call(t) as Boolean

    override fun accept(t: Any) {
        call(t)
    }
}
