package app.station.card

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import analytics.Analytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// A tap on a station of the scheme opens its card with its name and line; the card's transfer
// row opens the transfer station's card (Market Square of the other line); that card's From button
// puts the station into the route's From and closes the card. A larger screen, so that Market Square
// lies beside the cards.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class StationCardStartTest {

    @Test
    fun aTappedStationsTransferCardSetsItAsFrom() {
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r2")
        fun header(): View = activity.requireViewById<View>(R.id.cardFragmentContainer).requireViewById(R.id.ad_card_header)

        assertEquals("Market Square", header().requireViewById<TextView>(R.id.station_name).text.toString())
        assertEquals("Red line", header().requireViewById<TextView>(R.id.service_name).text.toString())
        StartApp.click(activity.requireViewById<View>(R.id.cardFragmentContainer).requireViewById(R.id.info_icon))
        assertEquals("Blue line", header().requireViewById<TextView>(R.id.service_name).text.toString())
        StartApp.click(activity.requireViewById<View>(R.id.cardFragmentContainer).requireViewById(R.id.from_button))

        assertNull(activity.findViewById<View>(R.id.station_name))
        assertEquals("Market Square", activity.requireViewById<TextView>(R.id.from_text_field).text.toString())
    }

    // Opening a station's card from the scheme is reported once, with the station and its source.
    @Test
    fun aTappedStationsCardReportsItsOpening() {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        Analytics.instance.addSender(object : Analytics.Sender {
            override fun send(name: String, params: Map<String, Any?>) {
                events.add(name to params)
            }
        })
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r2")

        val opened = events.filter { it.first == "station.open-card" }
        assertEquals(1, opened.size)
        assertEquals("Market Square", opened[0].second["station_name"])
        assertEquals("scheme", opened[0].second["source"])
    }

    // The card of a station with flags (the stand-in's closed Cathedral) offers no From/To and no
    // opening hours, and its entrances button tells of the station's alerts.
    @Test
    fun aClosedStationsCardOffersNoFromToNorHours() {
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r4")
        val card = activity.requireViewById<View>(R.id.cardFragmentContainer)

        assertEquals("Cathedral", card.requireViewById<TextView>(R.id.station_name).text.toString())
        assertNull(card.findViewById<View>(R.id.from_button))
        assertNull(card.findViewById<View>(R.id.station_card_working_time))
        assertEquals("Open in maps (check the alerts)", card.requireViewById<Button>(R.id.station_card_open_maps).text.toString())
    }
}
