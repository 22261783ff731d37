package arrays

import io.reactivex.functions.Function

/**
 * R8-merged combiner of combineLatest's latest values, chosen by [kind]: 14 hands the five values
 * to [factory] in order.
 */
class ArrayFunction(private val kind: Int, private val factory: Any) : Function<Array<Any>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(values: Array<Any>): Any = when (kind) {
        14 -> (factory as (Any?, Any?, Any?, Any?, Any?) -> Any)(values[0], values[1], values[2], values[3], values[4])
        else -> throw IllegalArgumentException("No array function of kind $kind")
    }
}
