/*
 * Binds a RouteItem into a route list row: the segment preview, the trip duration from a_2.q0, a
 * summary of the departure and arrival interval with the transfer count, an optional alert, the
 * via-point controls and an optional promo banner. bindWithPayloads does all of this in one pass.
 * It ends by joining the shown texts into one content description for the whole row. Most views
 * are looked up again on each access through getters, while info is cached lazily and banner is
 * built once at construction. The via-point views may be absent from the layout, and are then
 * skipped.
 */
package app.items

import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import org.joda.time.format.DateTimeFormat
import ru.yandex.metro.route.widget.RoutePreview
import route.segment.RouteSegment
import ui.delegate.DelegateViewHolder

class RouteDetailsViewHolder(view: View) : DelegateViewHolder(view) {

    /**
     * Each get() getter repeats findViewById on every access, and the !! makes a missing id fail
     * with a NullPointerException at first use rather than at construction.
     */
    private val routePreview: RoutePreview get() = itemView.findViewById<RoutePreview>(R.id.route)!!
    private val info by lazy { itemView.findViewById<TextView>(R.id.info)!! }
    private val duration: TextView get() = itemView.findViewById<TextView>(R.id.time)!!
    private val alertsGroup: Group get() = itemView.findViewById<Group>(R.id.group_alert)!!
    private val alertText: TextView get() = itemView.findViewById<TextView>(R.id.alert)!!
    /**
     * These lookups may return null; every use below goes through ?., so a layout without the
     * via-point views still binds.
     */
    val addViaPoints: TextView? get() = itemView.findViewById(R.id.add_via_points)
    private val viaPointsList: TextView? get() = itemView.findViewById(R.id.via_points_list)
    val clearViaPoints: TextView? get() = itemView.findViewById(R.id.clear_via_points)
    /**
     * Built eagerly from the row's ad container, so that container must exist when the holder is
     * created.
     */
    val banner = HeaderViewHolder(view.findViewById<ViewGroup>(R.id.ad)!!)
    private val resources = view.resources

    override fun bindWithPayloads(item: Any, payloads: List<Any>) {
        item as RouteItem
        // A RouteItem as the first payload returns before any view is touched, so the row keeps
        // what it showed; an empty or other payload list leads to a full bind.
        val refresh = payloads.firstOrNull() is RouteItem
        if (refresh) return
        @Suppress("UNCHECKED_CAST")
        routePreview.setSections(item.sections as List<RouteSegment>)
        val maxDuration = a_2.q0(resources, item.time)
        duration.text = maxDuration
        // Zero transfers uses the fixed without_changes text; otherwise the plural form is picked
        // by the count, which is also passed as its format argument.
        val textTransferCount =
            if (item.transfersCount == 0) resources.getString(R.string.without_changes) else resources.getQuantityString(
                R.plurals.transfer_count, item.transfersCount, item.transfersCount
            )

        // Checked before the arrival time is computed from start plus duration; a negative value
        // aborts the bind with IllegalArgumentException.
        if (item.time.millis < 0L) {
            throw IllegalArgumentException("Duration can not be negative")
        }
        val start = item.startTime.toDateTime()
        var end = start.plus(item.time)
        // Round the arrival time to the nearest minute
        if (end.secondOfMinute >= 30) {
            // Example: start 10:00:00 plus 25 min 40 s gives 10:25:40; 40 ≥ 30 moves it to
            // 10:26:40 and dropping the seconds yields 10:26, while 10:25:29 would stay 10:25.
            end = end.plusMinutes(1)
        }
        // Milliseconds are not cleared, but the HH:mm pattern prints neither them nor seconds.
        end = end.withSecondOfMinute(0)
        val startTime = DateTimeFormat.forPattern("HH:mm").print(start)
        val endTime = DateTimeFormat.forPattern("HH:mm").print(end)
        val interval = resources.getString(R.string.route_time_interval, startTime, endTime)
        val info =
            resources.getString(R.string.route_list_item_info, interval, textTransferCount)
        // this@ is needed because the local val info shadows the property of the same name.
        info.run { this@RouteDetailsViewHolder.info.text = this }
        val alert = item.alertText
        // A null alert hides the whole alert group, which also resets a recycled row that showed
        // an alert.
        if (alert == null) alertsGroup.visibility = View.GONE
        else {
            alertsGroup.visibility = View.VISIBLE
            alertText.text = alert
        }

        if (item.viaPointsEnabled) {
            addViaPoints?.visibility = View.VISIBLE
            // With via points on, the add control always shows, while the list and clear controls
            // appear only when there is text to list.
            if (item.viaPointsText.isNotEmpty()) {
                viaPointsList?.visibility = View.VISIBLE
                viaPointsList?.text = item.viaPointsText
                clearViaPoints?.visibility = View.VISIBLE
            } else {
                viaPointsList?.visibility = View.GONE
                clearViaPoints?.visibility = View.GONE
            }
        } else {
            addViaPoints?.visibility = View.GONE
            viaPointsList?.visibility = View.GONE
            clearViaPoints?.visibility = View.GONE
        }

        with(banner) {
            // Shadows the route item: inside this block item is the optional banner, and a null
            // banner hides the ad container.
            val item = item.bannerItem
            if (item == null) root.visibility = View.GONE
            else {
                Glide.with(root).load(item.promoBannerInfo.logoImageUrl).into(logo)
                root.visibility = View.VISIBLE
                title.text = item.promoBannerInfo.title
                // A null short disclaimer falls back to the advertisement string.
                disclaimerShort.text = item.promoBannerInfo.disclaimerShort ?: resources.getString(R.string.advertisement)

                root.background.setTint(item.promoBannerInfo.backgroundColor.argb)
                title.setTextColor(item.promoBannerInfo.titleColor.argb)
                disclaimerShort.setTextColor(item.promoBannerInfo.disclaimerColor.argb)
                // Reached only on the branch that shows a banner.
                presenter.emit(Unit)
            }
        }

        // listOfNotNull drops a null preview description or a missing alert, so the spoken text
        // lists only the parts that are present, separated by commas.
        val contentDescription = listOfNotNull(maxDuration, routePreview.contentDescription, textTransferCount, interval, alert).joinToString(", ")
        itemView.contentDescription = contentDescription
    }
}
