package app.di

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity

// Deep links (VIEW intents to the running launcher) on the chosen scheme: a station card link
// opens the station's card; a route link sets the route's From and To, a link with one end only
// that end; a scheme link switches to its scheme (SchemeFlow.loadScheme), where the next links resolve.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DeepLinkStartTest {

    @Test
    fun linksOpenAStationCardAndSetARoute() {
        val activity = StartApp.withScheme()

        open(activity, "metro://open?station_card_id=r3")
        assertEquals("Theatre", activity.findViewById<TextView>(R.id.station_name)!!.text.toString())
        StartApp.click(activity.findViewById<View>(R.id.close_button)!!)

        // A link with one end sets that end and leaves the other as it was.
        open(activity, "metro://open?route_from_id=r1")
        assertEquals("Northgate", activity.findViewById<TextView>(R.id.from_text_field)!!.text.toString())
        // Both ends set open the routes card, whose fields fill once its routes are searched.
        open(activity, "metro://open?route_to_id=b5")
        assertEquals("Northgate", field(activity, R.id.from_text_field))
        assertEquals("Harbour", field(activity, R.id.to_text_field))
    }

    @Test
    fun aSchemeLinkSwitchesTheScheme() {
        val activity = StartApp.withScheme()

        open(activity, "metro://scheme/2")
        open(activity, "metro://open?route_from_id=e1")
        assertEquals("Main Gate", field(activity, R.id.from_text_field))
    }

    private fun field(activity: LauncherActivity, id: Int): String? =
        StartApp.await { activity.findViewById<TextView>(id)?.text?.toString()?.ifEmpty { null } }

    private fun open(activity: LauncherActivity, link: String) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
