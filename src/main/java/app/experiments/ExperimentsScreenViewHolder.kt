/*
 * Binds the experiments layout: the toolbar feeds the back intent and the recycler shows one
 * editable row per experiment through a single delegate. render swaps in the new item list and
 * dispatches a DiffUtil result, so only changed rows rebind.
 */
package app.experiments

import android.view.LayoutInflater
import app.settings.PanelApi
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.station.card.ListDiffCallback
import ru.yandex.metro.R
import ui.delegate.DelegationAdapter

class ExperimentsScreenViewHolder(
    view: ViewGroup
) : PanelApi {

    val toolbar: Toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
    private val recycler: RecyclerView = view.requireViewById<RecyclerView>(R.id.recycler)

    val adapter = ExperimentItemDelegate(LayoutInflater.from(view.context))
    val concatAdapter = DelegationAdapter(adapter)

    init {
        recycler.adapter = concatAdapter
    }

    override fun render(state: Any) {
        val screenState = state as ExperimentsScreenState
        val oldItems = concatAdapter.items
        val newItems = screenState.items
        // The adapter must already hold the new items when the diff updates are dispatched. A copy
        // of newItems goes to the callback.
        concatAdapter.items = newItems
        DiffUtil.calculateDiff(ListDiffCallback(ArrayList(newItems), oldItems)).dispatchUpdatesTo(concatAdapter)
    }

}
