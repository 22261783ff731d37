package app.items

import android.view.View
import android.widget.TextView
import app.metro.scheme2.ServiceStyleWrapper
import ui.delegate.DelegateViewHolder

class StationTimeViewHolder(view: View) : DelegateViewHolder(view) {
    private val stationTime: TextView get() = itemView.findViewById(R.id.station_time)
    private val stationName: TextView get() = itemView.findViewById(R.id.station_name)
    private val dot: View get() = itemView.findViewById(R.id.dot)


    private var station: ServiceStyleWrapper? = null

    override fun bind(item: Any) {
        // The cast throws ClassCastException for any item that is not a ChooserMarker; the
        // following lines rely on its smart cast.
        item as ChooserMarker
        station = item.station.displayService
        stationTime.text = item.time
        stationName.text = item.name
    }
}
