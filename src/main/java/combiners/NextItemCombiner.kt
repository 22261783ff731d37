package combiners

import app.intents.SchemePresenter
import app.intents.SelectionStateReducer
import app.metro.scheme2.StationInfo
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.parcel.states.Selection
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

/**
 * The start card's combiner of one picked-stations pair [item] (two optional stations) with the
 * scheme's language and style (`FeedActionFunction` 6): each pair of them puts the stations, named
 * in that language and style, in the presenter's state.
 */
internal class NextItemCombiner(
    private val presenter: SchemePresenter,
    private val item: Pair<*, *>
) : BiFunction<Any?, Any?, Any> {
    override fun apply(language: Any, style: Any): Any {
        val (first, second) = item
        val selection = Selection((first as Optional<*>).toNullable() as StationInfo?, (second as Optional<*>).toNullable() as StationInfo?)
        presenter.updateState(SelectionStateReducer(presenter, selection, language as LanguageCode, style as StyleId))
        return Unit
    }
}
