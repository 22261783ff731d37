package search

import di.SearchItemComponent
import io.reactivex.functions.BiFunction
import providers.LanguageHolder
import providers.StyleHolder

/**
 * The search screen's merged combiners (R8 joined them in one class); [kind] picks the body and
 * [target] is what it holds. Kind 8 joins the scheme's language and style holders into the search
 * rows' graph (di.SearchItemComponent, which ComponentFactory 22 turns into the item factory), its
 * app part [app] (the localizer and resources); [target], the scheme repository, the rows don't read.
 */
class SchemeStateCombiner(
    private val kind: Int,
    private val target: Any,
    private val app: SearchItemComponent.App? = null,
) : BiFunction<Any?, Any?, Any> {
    override fun apply(first: Any, second: Any): Any = when (kind) {
        8 -> ItemGraph(app ?: throw IllegalStateException("No app graph for the search rows"), first as LanguageHolder, second as StyleHolder)
        else -> throw IllegalArgumentException("No scheme state combiner of kind $kind")
    }

    private class ItemGraph(
        override val app: SearchItemComponent.App,
        override val languageHolder: LanguageHolder,
        override val styleHolder: StyleHolder,
    ) : SearchItemComponent
}
