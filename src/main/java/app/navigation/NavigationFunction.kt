package app.navigation

import io.reactivex.functions.Predicate

/**
 * Stream steps R8 merged into one class; kind 9 lets a value pass where the check it holds
 * ([target]) says so (SchemeStepFunction kind 15).
 */
class NavigationFunction(private val kind: Int, private val target: Any?) : Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean = when (kind) {
        9 -> (target as (Any?) -> Boolean)(value)
        else -> throw IllegalArgumentException("No navigation function of kind $kind")
    }
}
