package search

import analytics.Analytics
import io.reactivex.Completable
import search.model.SearchKind

/**
 * The station search presenter's lambdas that R8 merged under this name; [kind] picks the body.
 * 1: a tap on clear empties the input (the view rewrites its field); 2: a picked station row is
 * reported (route-point.select-station, for the From and To searches only); 0 (cancel: its button
 * or back) and 6 (the card collapsed) leave the search for the scheme's start card; 3 (the first
 * state shown) starts picking the wished stations ([SearchPresenter.search]).
 */
internal class ChooserBrandingLambda(private val presenter: SearchPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> Completable.fromAction {
            presenter.updateState { (it as SearchViewTopState).copy(input = "", overrideInput = true) }
        }
        2 -> reportSelection(p1 as StationItem)
        0, 6 -> presenter.uiScheduler.openScheme()
        3 -> presenter.search()
        else -> throw IllegalArgumentException("No search lambda of kind $kind")
    }

    private fun reportSelection(item: StationItem) {
        val direction = when ((presenter.currentState as SearchViewTopState).kind) {
            SearchKind.FROM -> "start"
            SearchKind.TO -> "end"
            SearchKind.VIA -> return
        }
        val source = when (item.type) {
            StationItemType.SUGGEST -> "suggest"
            StationItemType.FAVORITE -> "bookmark"
            StationItemType.NEARBY -> "nearby"
            StationItemType.HISTORY -> "frequently_used"
        }
        // station_name is null when the row has no title.
        Analytics.reportEvent(
            "route-point.select-station",
            mapOf("station_id" to item.id.value, "station_name" to item.title?.text, "direction" to direction, "source" to source)
        )
    }
}
