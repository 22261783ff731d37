package stations

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.yandex.metro.R
import search.StationItem
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder
import kotlin.math.roundToInt

/**
 * The station search's station rows (search.StationItem): the station's icon, its title with the
 * matched letters in bold, its lines and, for a station near the user, its distance. Taps on a row
 * go to [clicks], taps on its info control to [stationInfoClicks].
 */
class StationAdapter(inflater: LayoutInflater) : AdapterDelegate(inflater, R.layout.item_search_station) {
    private val rowClicks = PublishRelay.create<StationItem>()
    private val infoClicks = PublishRelay.create<StationItem>()

    val stationInfoClicks: Observable<StationItem> get() = infoClicks

    fun clicks(): Observable<StationItem> = rowClicks

    override fun isForViewType(item: Any): Boolean = item is StationItem

    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: MutableList<Any>) {
        val station = item as StationItem
        val row = holder.itemView
        row.requireViewById<ImageView>(R.id.search_station_icon).setImageResource(station.pictogram.resId)
        row.requireViewById<TextView>(R.id.search_station_title).text = station.title?.let { title ->
            SpannableString(title.text).apply {
                for (range in title.highlights) {
                    setSpan(StyleSpan(Typeface.BOLD), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        row.requireViewById<TextView>(R.id.search_station_services).text = station.services.joinToString(", ") { it.name }
        val distance = row.requireViewById<TextView>(R.id.search_station_distance)
        distance.visibility = if (station.distance == null) View.GONE else View.VISIBLE
        distance.text = station.distance?.let { row.context.getString(R.string.search_distance, it.meters.roundToInt()) }
        row.contentDescription = station.contentDescription?.let(row.context::getString)
        // The last bind's taps end here, so a reused row hands on only its current station.
        holder.dispose()
        holder.addDisposables(
            RxView.clicks(row).map { station }.subscribe(rowClicks),
            RxView.clicks(row.requireViewById<View>(R.id.search_station_info)).map { station }.subscribe(infoClicks),
        )
    }
}
