package app.norvibex

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.R

/**
 * Views of the station card.
 */
class StationCardViews(val view: View) {
    /**
     * A station name view.
     */
    val stationName: TextView by a_2.F(view, R.id.special_station_name)

    /**
     * A layout holding the station's services.
     */
    val servicesView: LinearLayout by a_2.F(view, R.id.special_station_header_items)

    /**
     * View used as a close button for this card.
     */
    val close: ImageButton by a_2.F(view, R.id.special_station_close_button)
}
