package listener

import androidx.recyclerview.widget.RecyclerView
import search.SearchScreenView

/**
 * A list's scroll listeners that R8 merged into one class; [kind] picks the list. 1: the station
 * search's results, whose scroll states go to the search view's events.
 */
class ListListener(private val kind: Int, private val owner: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> (owner as SearchScreenView).properties.events.accept(newState)
            else -> throw IllegalArgumentException("No list listener of kind $kind")
        }
    }
}
