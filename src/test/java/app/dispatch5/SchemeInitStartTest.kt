package app.dispatch5

import android.view.View
import android.widget.TextView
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
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

// On a first run the scheme screen opens the scheme init screen; the user picks the listed
// scheme, it downloads, and the scheme screen shows its stations.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemeInitStartTest {

    @Test
    fun firstRunChoosesAndDownloadsTheScheme() {
        val activity = StartApp.launch()
        val row = StartApp.firstSchemeRow(activity)
        assertEquals("River City", row.requireViewById<TextView>(R.id.title).text.toString())

        StartApp.click(row)

        assertNull(activity.findViewById<View>(R.id.scheme_list))
        val scheme = StartApp.find(activity.requireViewById(R.id.mainFragmentContainer), SchemeView::class.java)!!
        val stations = scheme.surfaceController().mainSurface!!.schemeCollection.objects
            .mapNotNull { it.metadata?.impl?.stationMetadata?.stationId }
        assertTrue(stations.toString(), stations.containsAll(listOf("r1", "b3", "g2")))
    }
}
