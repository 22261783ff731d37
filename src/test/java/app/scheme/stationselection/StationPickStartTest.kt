package app.scheme.stationselection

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

// With the settings' "Select a station by touch" on, a tap on a station of the scheme puts it
// into From; the swap button moves it to To, and To's clear button empties the route again.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StationPickStartTest {

    @Test
    fun tapSwapAndClearOnTheScheme() {
        val activity = StartApp.withScheme()
        SchemeTap.turnOnTouch(activity)
        assertNull(activity.findViewById<View>(R.id.touch_station))
        val from = activity.findViewById<TextView>(R.id.from_text_field)!!
        val to = activity.findViewById<TextView>(R.id.to_text_field)!!

        SchemeTap.station(activity, "r3")
        assertEquals("Theatre" to "", from.text.toString() to to.text.toString())

        StartApp.click(activity.findViewById<View>(R.id.swap)!!)
        assertEquals("" to "Theatre", from.text.toString() to to.text.toString())

        StartApp.click(activity.findViewById<View>(R.id.to_clear)!!)
        assertEquals("" to "", from.text.toString() to to.text.toString())
    }
}
