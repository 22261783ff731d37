package decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegate.DelegateListAdapter
import search.SearchItem

/**
 * Divider rules of a list over its adapter's items, as (row view, list) -> whether a divider goes
 * under the row; [kind] picks the rule. 4: the station search's results, a divider between two
 * result rows (none under the last row, none next to a row of another kind); 8: the special
 * scheme's search, the same between two of its station rows.
 */
class AdapterPredicate(private val kind: Int, private val adapter: DelegateListAdapter) : (Any?, Any?) -> Any? {
    override fun invoke(row: Any?, list: Any?): Any? = when (kind) {
        4 -> {
            val position = (list as RecyclerView).getChildAdapterPosition(row as View)
            val items = adapter.items
            position != RecyclerView.NO_POSITION && position + 1 < items.size &&
                items[position] is SearchItem && items[position + 1] is SearchItem
        }
        8 -> {
            val position = (list as RecyclerView).getChildAdapterPosition(row as View)
            val items = adapter.items
            position != RecyclerView.NO_POSITION && position + 1 < items.size &&
                items[position] is app.special.search.StationItem && items[position + 1] is app.special.search.StationItem
        }
        else -> throw IllegalArgumentException("No divider rule of kind $kind")
    }
}
