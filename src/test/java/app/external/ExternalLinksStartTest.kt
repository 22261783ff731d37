package app.external

import android.content.Intent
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

// J25: an external action from a screen the user reaches: the station card's "Report an error" row
// leaves the app for the feedback page (a VIEW intent with its URL).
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
    }
}
