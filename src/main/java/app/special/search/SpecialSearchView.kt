/*
 * Presents search results in a bottom-sheet card with a header title, a close button and a list of
 * result rows. Callers subscribe to stationClicks and closeClicks for input and push new state
 * through render. render updates the title, applies a computed diff to the list and moves the card
 * either to expanded or to another position. One adapter backs the list, supplies the station
 * click stream and feeds the divider decoration.
 */
package app.special.search

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.backservice.BackService
import com.jakewharton.rxbinding2.view.RxView
import app.dispatch4.Binder2
import app.dispatch5.SchemeDiffCallback
import card.sheet.SheetStateCallback
import decoration.AdapterPredicate
import scheme.ListDecorations
import tracking.CardPositionTracker
import ru.yandex.metro.utils.android.behavior.CardBehavior
import search.SearchResultAdapter
import ru.yandex.metro.special.ui.info.CardPosition

internal class SpecialSearchView(
    private val view: View,
    private val backService: BackService
) : Binder2<Any> {
    private val resources = view.context.resources

    private val headerTitle: TextView by a_2.F(view, R.id.search_results_title)
    private val adapter: SearchResultAdapter = SearchResultAdapter(LayoutInflater.from(view.context), 1)
    val searchStateHolder = CardPositionTracker()

    private val bottomSheet: ViewGroup by a_2.F(view, R.id.bottom_sheet)
    /**
     * Reads bottomSheet while the object is being constructed, so the inflated view must already
     * contain that sheet.
     */
    private val bottomSheetBehavior: CardBehavior = CardBehavior.from(bottomSheet)
    private val specialSearchResultList: RecyclerView by a_2.F(view, R.id.search_results)

    private val close: View by a_2.F(view, R.id.close_search)

    /** Taps on a station row. */
    val stationClicks get() = adapter.specialStations.clicks

    /** Taps on the close button. */
    val closeClicks get() = RxView.clicks(close)

    init {
        bottomSheetBehavior.callback = SheetStateCallback(2, this)
        specialSearchResultList.adapter = adapter
        ListDecorations.addDivider(specialSearchResultList, R.drawable.scheme_list_divider, AdapterPredicate(8, adapter))
    }

    override fun render(state: Any) {
        // Any state that is not a SpecialSearchViewState fails this cast with a
        // ClassCastException.
        val state = state as SpecialSearchViewState
        // A null title falls back to the issues string resource.
        headerTitle.text = state.headerTitle ?: resources.getString(R.string.issues)
        // The diff compares the adapter's current items with the new ones, so it must be computed
        // before items is replaced; computing it afterwards would compare the new list with itself
        // and dispatch no changes.
        val diff = DiffUtil.calculateDiff(SchemeDiffCallback(adapter.items, state.searchItems, 4))
        adapter.items = state.searchItems
        diff.dispatchUpdatesTo(adapter)
        // Card state codes: 3 when expanded, 5 for any other position
        bottomSheetBehavior.setState(state.cardPosition.let {
            when (it) {
                CardPosition.EXPANDED -> 3
                else -> 5
            }
        })
    }
}
