package app.functional.combining

import app.core.MultiAdapter
import app.dispatch6.TaggedHolder
import card.di.CardComponentBuilder
import io.reactivex.functions.BiFunction

/**
 * Two-value stream steps that R8 merged into one class, each over a [target] it holds; [kind]
 * picks the step. Kind 19: the routes card's localizer and line styles -> its route mapper, made by
 * the card's graph.
 */
class CombinerFunction(private val kind: Int, private val target: Any) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = when (kind) {
        // The scheme's selection found again (SchemeStepFunction 18): the two ends as one selection.
        15 -> (target as app.pick.SelectionCombiner)(first, second)
        19 -> (target as CardComponentBuilder).routeViewDataMapper(first as TaggedHolder, second as MultiAdapter)
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
