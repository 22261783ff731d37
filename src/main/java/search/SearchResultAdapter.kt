package search

import android.view.LayoutInflater
import app.transfer.ui.StationItemDelegate
import routedetails.RouteWithDetailsDelegate
import routes.RouteAdapter
import stations.StationAdapter
import app.special.search.StationRowAdapter
import ui.delegate.DelegationAdapter

/**
 * The list adapters of the search results and the routes card; [kind] picks the rows. Kind 0, the
 * station search: station rows ([stationAdapter]) and route rows ([routeAdapter]), whose taps the
 * search view's intents read. Kind 2, the routes card: a page for each route
 * (RouteWithDetailsItem, [routePages]) and the error row (ErrorItem). Kind 1, the special scheme's
 * search: its station rows ([specialStations]).
 */
class SearchResultAdapter(inflater: LayoutInflater, kind: Int) : DelegationAdapter() {
    /** The routes card's route pages, whose rows' clicks the card's intents read. */
    internal val routePages = RouteWithDetailsDelegate(inflater)

    /** The station search's station rows. */
    val stationAdapter = StationAdapter(inflater)

    /** The station search's route rows. */
    val routeAdapter = RouteAdapter(inflater)

    /** The special scheme's search's station rows. */
    internal val specialStations = StationRowAdapter(inflater)

    init {
        when (kind) {
            0 -> {
                delegatesManager.addDelegate(stationAdapter)
                delegatesManager.addDelegate(routeAdapter)
            }
            1 -> delegatesManager.addDelegate(specialStations)
            2 -> {
                delegatesManager.addDelegate(routePages)
                delegatesManager.addDelegate(StationItemDelegate(inflater, 5))
            }
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
