package decoration

import app.items.ServiceInfoItem
import app.ui.delegate.DelegateListAdapter
import search.SearchItem

/**
 * Divider rules of a list over its adapter's items, as (a row's position, the next row's) ->
 * whether a divider goes between them; [kind] picks the rule. 4: the station search's results, a
 * divider between two result rows (none next to a row of another kind); 8: the special scheme's
 * search, the same between two of its station rows; 11: a route's details, a divider between two
 * service rows (a departure's main service and its alternatives).
 */
class AdapterPredicate(private val kind: Int, private val adapter: DelegateListAdapter) : (Any?, Any?) -> Any? {
    override fun invoke(position: Any?, nextPosition: Any?): Any? = when (kind) {
        4 -> adapter.items[position as Int] is SearchItem && adapter.items[nextPosition as Int] is SearchItem
        8 -> adapter.items[position as Int] is app.special.search.StationItem && adapter.items[nextPosition as Int] is app.special.search.StationItem
        11 -> adapter.items[position as Int] is ServiceInfoItem && adapter.items[nextPosition as Int] is ServiceInfoItem
        else -> throw IllegalArgumentException("No divider rule of kind $kind")
    }
}
