/*
 * Holds a card's root view and gives access to its station name text, services list and close
 * button, each delegated with the root and a view id.
 */
package app.station.card

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import ru.yandex.metro.station.ui.widget.ServicesListView

class StationCardViews(
    val root: View,
) {

    val stationName: TextView by a_2.F(root, R.id.station_name)

    val servicesView: ServicesListView by a_2.F(root, R.id.services)

    val close: ImageButton by a_2.F(root, R.id.close_button)
}
