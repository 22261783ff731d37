package alerts

import android.view.View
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

// The card of a station with an alert (the stand-in's closed Cathedral) shows the alert's row; a
// tap on it opens the alert list card with the alert's description.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class AlertListStartTest {

    @Test
    fun aStationsAlertRowOpensTheAlertList() {
        val activity = StartApp.withScheme()
        SchemeTap.station(activity, "r4")

        val card = activity.requireViewById<View>(R.id.cardFragmentContainer)
        val title = card.requireViewById<TextView>(R.id.title)
        assertEquals("Station closed", title.text.toString())
        StartApp.click(title.parent as View)

        val list = activity.requireViewById<View>(R.id.alert_list_recycler_view)
        assertEquals("Closed for repairs; trains pass without stopping", list.requireViewById<TextView>(R.id.message).text.toString())
    }
}
