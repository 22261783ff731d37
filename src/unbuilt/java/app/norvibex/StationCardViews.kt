package app.norvibex

import android.support.v4.media.session.find
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.R

/**
 * Views of the station card.
 */
class StationCardViews(private val view: View) {
    /**
     * A station name view.
     */
    val stationName by view.find<TextView>(R.id.special_station_name)

    /**
     * A layout holding the station's services.
     */
    val servicesView by view.find<LinearLayout>(R.id.special_station_header_items)

    /**
     * View used as a close button for this card.
     */
    val close by view.find<ImageButton>(R.id.special_station_close_button)
}
