package app.card

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// J5: with the settings' "Select a station by touch" on, a tap on Theatre (From) and one on
// University (To) open the routes card with the quickest route's time (the stand-in's router: 11 min).
// A larger screen, so that both stations lie beside the cards.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class RoutesListStartTest {

    @Test
    fun twoStationsOpenTheRoutesCard() {
        val activity = SchemeTap.theatreToUniversity()
        // The routes are searched off the main thread.
        val time = StartApp.await { activity.findViewById<TextView>(R.id.time)?.text?.toString()?.ifEmpty { null } }
        assertEquals("11 min", time)
    }
}
