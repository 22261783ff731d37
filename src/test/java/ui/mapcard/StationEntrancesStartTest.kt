/*
 * Opens the app with a scheme, taps station r3 on it through SchemeTap and clicks the card's
 * entrances row. It then reads the card container: the map view must exist, the sheet card must be
 * visible and titled, and the entrances are read from the list's laid-out children.
 */
package ui.mapcard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The station card's entrances row opens the entrances card: its map and the station's exits
// (the scheme's exits description) in the card under it.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StationEntrancesStartTest {

    @Test
    fun theStationCardOpensItsEntrances() {
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r3")
        StartApp.click(activity.requireViewById(R.id.station_card_open_maps))

        val card = activity.requireViewById<View>(R.id.cardFragmentContainer)
        // requireViewById throws when the view is missing, so this line on its own checks that the
        // map is there.
        card.requireViewById<View>(R.id.entrances_map)
        assertEquals(View.VISIBLE, card.requireViewById<View>(R.id.sheet_card).visibility)
        assertEquals("Theatre", card.requireViewById<TextView>(R.id.ad_card_title).text.toString())
        val rows = card.requireViewById<RecyclerView>(R.id.entrances_list)
        // Children without a label view are skipped, so only rows that have a label give an entry.
        val labels = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.label)?.text?.toString() }
        assertEquals(listOf("To the theatre", "To the park"), labels)
    }
}
