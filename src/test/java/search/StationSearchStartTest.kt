package search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// From on the start card opens the station search; part of a name lists the matching stations,
// a row opens that station's card, whose From button puts it into From and goes back to the start card.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StationSearchStartTest {

    @Test
    fun aStationFoundByPartOfItsNameBecomesFrom() {
        val activity = StartApp.withScheme()
        StartApp.click(activity.requireViewById(R.id.from_text_field))
        activity.requireViewById<EditText>(R.id.station_search_input).setText("thea")
        // The stations are searched off the main thread.
        val list = activity.requireViewById<RecyclerView>(R.id.station_search_result)
        StartApp.await { list.takeIf { it.childCount > 0 } }
        val rows = (0 until list.childCount).map(list::getChildAt)
        assertEquals(listOf("Theatre"), rows.map { it.requireViewById<TextView>(R.id.search_station_title).text.toString() })

        StartApp.click(rows[0])
        val card = activity.requireViewById<View>(R.id.cardFragmentContainer)
        assertEquals("Theatre", card.requireViewById<TextView>(R.id.station_name).text.toString())
        StartApp.click(card.requireViewById(R.id.from_button))

        assertNull(activity.findViewById<View>(R.id.station_search_input))
        assertEquals("Theatre", activity.requireViewById<TextView>(R.id.from_text_field).text.toString())
    }

    // A back press is the search's own to take (its back observer, as the cancel button): it closes the search.
    @Test
    fun backClosesTheSearch() {
        val activity = StartApp.withScheme()
        StartApp.click(activity.requireViewById(R.id.from_text_field))
        assertTrue(activity.backService.handleBack())
        StartApp.idle()
        assertNull(activity.findViewById<View>(R.id.station_search_input))
    }
}
