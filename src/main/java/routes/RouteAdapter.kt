package routes

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.yandex.metro.R
import search.RouteItem
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * The station search's route rows (search.RouteItem): the From and To stations of a route asked
 * for before. Taps on a row go to [clicks].
 */
class RouteAdapter(inflater: LayoutInflater) : AdapterDelegate(inflater, R.layout.item_search_route) {
    private val rowClicks = PublishRelay.create<RouteItem>()

    fun clicks(): Observable<RouteItem> = rowClicks

    override fun isForViewType(item: Any): Boolean = item is RouteItem

    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: MutableList<Any>) {
        val route = item as RouteItem
        val row = holder.itemView
        row.requireViewById<TextView>(R.id.search_route_from).text = row.context.getString(R.string.search_route_from, route.from.title)
        row.requireViewById<TextView>(R.id.search_route_to).text = row.context.getString(R.string.search_route_to, route.to.title)
        // The last bind's taps end here, so a reused row hands on only its current route.
        holder.dispose()
        holder.addDisposable(RxView.clicks(row).map { route }.subscribe(rowClicks))
    }
}
