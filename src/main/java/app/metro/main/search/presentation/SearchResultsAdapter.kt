package app.metro.main.search.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import ru.yandex.metro.search.ui.SearchViewImpl

/** The older search's rows: a station by its typed text, a scheme station by its name. */
class SearchResultsAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = when (val item = items[position]) {
            is StationItem -> item.inputText?.text ?: item.lines
            is RouteItem -> item.stationName
            else -> item.toString()
        }
    }
}

/** Rows are the same station (or scheme station); contents are equal rows. */
class SearchResultsDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is StationItem && new is StationItem -> old.station == new.station
            old is RouteItem && new is RouteItem -> old.stationId == new.stationId
            else -> old == new
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}

/** A divider under every row but the last. */
class SearchDividerPredicate(private val adapter: SearchResultsAdapter) : (Int) -> Boolean {
    override fun invoke(position: Int) = position < adapter.itemCount - 1
}

/** Scrolling the rows by hand hides the keyboard. */
class SearchScrollListener(private val view: SearchViewImpl) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) SearchViewImpl.hideKeyboard(view)
    }
}

/** On attach: the keyboard hides when the view's subscriptions end. */
class SearchAttachAction(private val view: SearchViewImpl) : (CompositeDisposable) -> Unit {
    override fun invoke(disposables: CompositeDisposable) {
        disposables.add(Disposables.fromAction { SearchViewImpl.hideKeyboard(view) })
    }
}
