package app.special.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.yandex.metro.R
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * The special search's station rows ([StationItem]): the station's title and its lines' names.
 * Taps on a row go to [clicks].
 */
internal class StationRowAdapter(inflater: LayoutInflater) : AdapterDelegate(inflater, R.layout.item_special_search_station) {
    private val rowClicks = PublishRelay.create<StationItem>()

    val clicks: Observable<StationItem> get() = rowClicks

    override fun isForViewType(item: Any): Boolean = item is StationItem

    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: MutableList<Any>) {
        val station = item as StationItem
        val row = holder.itemView
        row.requireViewById<TextView>(R.id.special_search_station_title).text = station.title
        row.requireViewById<TextView>(R.id.special_search_station_services).text = station.services.joinToString(", ") { it.tagName.orEmpty() }
        // The last bind's taps end here, so a reused row hands on only its current station.
        holder.dispose()
        holder.addDisposables(RxView.clicks(row).map { station }.subscribe(rowClicks))
    }
}
