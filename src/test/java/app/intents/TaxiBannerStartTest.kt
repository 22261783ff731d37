package app.intents

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The start card: at night, while the chosen scheme's metro is closed (the stand-in's River City
// runs 05:30 to 01:00, Moscow time), the start card offers a taxi and tells when the metro opens.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class TaxiBannerStartTest {

    @Test
    fun atNightTheStartCardOffersATaxiUntilTheMetroOpens() {
        val activity = StartApp.withScheme(hour = 3)
        val banner = StartApp.await { activity.findViewById<View>(R.id.taxi_banner)?.takeIf { it.visibility == View.VISIBLE } }!!
        val text = activity.getString(R.string.taxi_banner_metro_opens_at, "05:30")
        assertEquals(text, banner.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
