package search

import androidx.recyclerview.widget.RecyclerView

/**
 * One-argument lambdas of the station search that R8 merged under this name; [kind] picks the
 * body. 1: whether a result list scroll state is the user starting to drag the list.
 */
class AccountsUpdater(private val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (kind) {
        1 -> p1 as Int == RecyclerView.SCROLL_STATE_DRAGGING
        else -> throw IllegalArgumentException("No search lambda of kind $kind")
    }
}
