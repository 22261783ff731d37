package app.functional.mapping

import app.core.MultiAdapter
import app.dispatch6.TaggedHolder
import app.localization.SimpleLocalizationResolver
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.card.RouteViewDataMapper
import app.card.RoutesListResult
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Stateless stream steps of the routes list that R8 merged into one class; [kind] picks the step.
 * Kind 7: a scheme language -> the texts' localizer in it; 8: a line style -> the lines' style
 * resolver for it; 9: the card's mapper that they make, typed; 10: a routes result that starts the
 * scrolling hint; 11: a route session and whether its scrolling hint starts -> the pair.
 */
class CommonFunctions(private val kind: Int) : Function<Any?, Any>, BiFunction<Any?, Any?, Any>, Predicate<Any?> {
    override fun apply(value: Any): Any = when (kind) {
        7 -> TaggedHolder(SimpleLocalizationResolver(), value as LanguageCode)
        8 -> MultiAdapter(0, value as StyleId)
        9 -> value as RouteViewDataMapper
        else -> throw IllegalArgumentException("No kind $kind")
    }

    override fun test(value: Any): Boolean = when (kind) {
        10 -> (value as RoutesListResult).scrollingTutorialEnabled
        else -> throw IllegalArgumentException("No kind $kind")
    }

    override fun apply(first: Any, second: Any): Any = when (kind) {
        11 -> Pair(first, second as Boolean)
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
