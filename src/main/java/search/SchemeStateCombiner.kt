package search

import io.reactivex.functions.BiFunction
import providers.LanguageHolder
import providers.StyleHolder

/**
 * The search screen's merged combiners (R8 joined them in one class); [kind] picks the body and
 * [target] is what it holds. Kind 8 joins the scheme's language and style holders with the scheme
 * repository it holds: the inputs of the search rows' graph (an older version's
 * di.SearchItemComponent, not in the tree, which ComponentFactory 22 would turn into the item
 * factory), here as the triple of the three.
 */
class SchemeStateCombiner(private val kind: Int, private val target: Any) : BiFunction<Any?, Any?, Any> {
    override fun apply(first: Any, second: Any): Any = when (kind) {
        8 -> Triple(target, first as LanguageHolder, second as StyleHolder)
        else -> throw IllegalArgumentException("No scheme state combiner of kind $kind")
    }
}
