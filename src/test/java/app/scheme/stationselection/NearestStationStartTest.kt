package app.scheme.stationselection

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// Once the user is located, the station nearest to them becomes From (the scheme state holder's
// SchemeFilterFunction, run by the scheme screen).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class NearestStationStartTest {

    @Test
    fun theStationNearTheUserBecomesFrom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = StartApp.withScheme()
        val from = activity.findViewById<TextView>(R.id.from_text_field)!!
        assertEquals("", from.text.toString())

        // A few metres from the stand-in scheme's Theatre (Cathedral, r4, is closed: it would not be picked).
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.7602
            longitude = 37.6122
            time = System.currentTimeMillis()
        }
        // Sent again until picked: the screen may ask for updates only once its scheme has loaded.
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        assertEquals("Theatre", StartApp.await { locations.simulateLocation(here); from.text.toString().ifEmpty { null } })
    }
}
