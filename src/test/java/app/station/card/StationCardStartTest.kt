package app.station.card

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// J7: a tap on a station of the scheme opens its card with its name; the card's From button puts
// the station into the route's From and closes the card.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StationCardStartTest {

    @Test
    fun aTappedStationsCardSetsItAsFrom() {
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r3")

        val card = activity.requireViewById<View>(R.id.cardFragmentContainer)
        assertEquals("Theatre", card.requireViewById<TextView>(R.id.station_name).text.toString())
        StartApp.click(card.requireViewById(R.id.from_button))

        assertNull(activity.findViewById<View>(R.id.station_name))
        assertEquals("Theatre", activity.requireViewById<TextView>(R.id.from_text_field).text.toString())
    }
}
