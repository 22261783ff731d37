package combiners

import card.sheet.SlideOffset
import io.reactivex.functions.BiFunction

/**
 * The cards' state combiners; [kind] selects the pair. Kind 12 pairs a card's slide offset with the
 * share of the screen below its top edge into a [SlideOffset] (the card holders' state).
 */
class CardStateCombiner(private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = when (kind) {
        12 -> SlideOffset((first as Number).toFloat(), (second as Number).toFloat())
        else -> throw IllegalArgumentException("No card state combiner of kind $kind")
    }
}
