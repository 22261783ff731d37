/*
 * Binds the chooser's view. It finds the list and the toolbar, attaches a SchemeAdapter, and on
 * each render diffs the adapter's old rows against the state's rows.
 */
package app.dispatch5

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.backservice.BackService
import app.dispatch4.Binder2
import app.schemelist.SchemeAdapter
import ru.yandex.metro.R

class SchemeInitHolder(
    containerView: View,
    val backService: BackService
) : Binder2<SchemeInitViewState> {

    private val schemeList: RecyclerView = containerView.requireViewById<RecyclerView>(R.id.scheme_list)
    val toolbar: Toolbar = containerView.requireViewById<Toolbar>(R.id.toolbar)

    val adapter: SchemeAdapter

    init {
        val inflater = LayoutInflater.from(containerView.context)
        adapter = SchemeAdapter(inflater, 0)
        schemeList.adapter = adapter
    }

    override fun render(state: SchemeInitViewState) {
        adapter.apply {
            // The old list is captured before items is replaced. Items is set before dispatching
            // so the adapter binds from the new rows. The diff runs on the calling thread with the
            // case 0 rules.
            val oldList = items as List<*>
            val newList = state.schemeList
            items = newList
            DiffUtil.calculateDiff(
                SchemeDiffCallback(oldList, newList, 0)
            ).dispatchUpdatesTo(this)
        }
    }
}
