package app.station.card

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import java.time.Duration

// The station card's bookmark row (RoutedFunction 2) saves the station to the scheme's
// favourites (the card closed and opened again offers to take it out); a second tap takes it out.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class StationBookmarkStartTest {

    private fun row(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { row(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps [row] and lets the list lay out its changed row (a frame later). */
    private fun tap(row: View) {
        StartApp.click(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theBookmarkRowSavesTheStationAndTakesItOut() {
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r2")
        fun card(): View = activity.requireViewById(R.id.cardFragmentContainer)

        tap(row(card(), "Add to favourites")!!)
        assertNotNull(row(card(), "Remove from favourites"))

        StartApp.click(card().requireViewById(R.id.close_button))
        assertNull(activity.findViewById<View>(R.id.station_name))
        SchemeTap.station(activity, "r2")
        tap(row(card(), "Remove from favourites")!!)
        assertNotNull(row(card(), "Add to favourites"))
        assertNull(row(card(), "Remove from favourites"))
    }
}
