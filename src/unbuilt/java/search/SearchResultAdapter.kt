package search

import android.view.LayoutInflater
import app.transfer.ui.StationItemDelegate
import routedetails.RouteWithDetailsDelegate
import ui.delegate.DelegationAdapter

/**
 * The list adapters of the search results and the routes card; [kind] picks the rows. Kind 2, the
 * routes card: a page for each route (RouteWithDetailsItem, [routePages]) and the error row
 * (ErrorItem). Kinds 0 (the search screen) and 1 (the special scheme's search) are not written yet.
 */
class SearchResultAdapter(inflater: LayoutInflater, kind: Int) : DelegationAdapter() {
    /** The routes card's route pages, whose rows' clicks the card's intents read. */
    internal val routePages = RouteWithDetailsDelegate(inflater)

    init {
        when (kind) {
            2 -> {
                delegatesManager.addDelegate(routePages)
                delegatesManager.addDelegate(StationItemDelegate(inflater, 5))
            }
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
