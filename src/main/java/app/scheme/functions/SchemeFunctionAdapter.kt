package app.scheme.functions

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * The scheme switch's stream steps, R8-merged, each over the step it holds ([target]).
 * MultiTaskCallable kind 1 makes it. Kind 26: a found scheme list to the completable that selects
 * the scheme; kind 27: whether a scheme list holds the scheme asked for.
 */
class SchemeFunctionAdapter(private val kind: Int, private val target: (Any?) -> Any?) :
    Predicate<Any>, Function<Any, CompletableSource> {
    override fun test(value: Any): Boolean = when (kind) {
        27 -> target(value) as Boolean
        else -> throw IllegalArgumentException("No scheme predicate of kind $kind")
    }

    override fun apply(value: Any): CompletableSource = when (kind) {
        26 -> target(value) as CompletableSource
        else -> throw IllegalArgumentException("No scheme function of kind $kind")
    }
}
