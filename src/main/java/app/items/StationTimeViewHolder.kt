package app.items

import android.view.View
import android.widget.TextView
import app.metro.scheme2.ServiceStyleWrapper
import ui.delegate.DelegateViewHolder

class StationTimeViewHolder(view: View) : DelegateViewHolder(view) {
    private val stationTime: TextView get() = itemView.requireViewById<TextView>(R.id.station_time)
    private val stationName: TextView get() = itemView.requireViewById<TextView>(R.id.station_name)
    val dot: View get() = itemView.requireViewById<View>(R.id.dot)


    var station: ServiceStyleWrapper? = null

    override fun bind(item: Any) {
        // The cast throws ClassCastException for any item that is not a StationStop; the
        // following lines rely on its smart cast.
        item as StationStop
        station = item.service.style
        stationTime.text = item.timeFormatted
        stationName.text = item.title
    }
}
