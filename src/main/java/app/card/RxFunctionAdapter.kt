package app.card

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * R8's adapters of the routes card's lambdas to RxJava's function types: a mapper, a filter or a
 * consumer over [delegate], by where it is passed; [kind] tells the call sites apart.
 */
class RxFunctionAdapter<R>(val kind: Int, private val delegate: (Nothing) -> Any?) :
    Function<Any, R>, Predicate<Any>, Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (delegate as (Any?) -> Any?)(value)

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R = call(value) as R

    override fun test(value: Any): Boolean = call(value) as Boolean

    override fun accept(value: Any) {
        call(value)
    }
}
