package app.external

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

// External actions from a screen the user reaches: the station card's "Report an error" row
// leaves the app for the feedback page (a VIEW intent with its URL); its open-maps button opens the
// entrances card, whose header opens the station's area in the web map with no maps app on the
// device, and in the maps app (a geo: link) once one is there.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ExternalLinksStartTest {

    @Test
    fun reportingAnErrorOpensTheFeedbackPage() {
        val activity = StartApp.withScheme()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("metro://open?station_card_id=r3"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = activity.findViewById<RecyclerView>(R.id.entrances_list)!!
        val report = (0 until rows.childCount).map(rows::getChildAt)
            .first { it is TextView && it.text.toString() == activity.getString(R.string.station_card_report_error) }
        StartApp.click(report)

        val left = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, left.action)
        assertEquals(activity.getString(R.string.entrances_feedback_url), left.dataString)

        StartApp.click(activity.requireViewById(R.id.station_card_open_maps))
        val header = (activity.requireViewById<View>(R.id.entrances_map).parent as View).requireViewById<View>(R.id.ad_card_header)
        StartApp.click(header)
        assertEquals(activity.getString(R.string.web_uri_map), shadowOf(activity).nextStartedActivity.dataString)
        val maps = ComponentName("com.example.maps", "com.example.maps.Map")
        shadowOf(activity.packageManager).addActivityIfNotPresent(maps)
        shadowOf(activity.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        StartApp.click(header)
        assertEquals("geo", shadowOf(activity).nextStartedActivity.data!!.scheme)
    }
}
