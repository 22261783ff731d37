package app.card

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.route.duration.RouteWithAlternatives
import app.scheme2.AppState
import com.gojuno.koptional.Some
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// With the settings' "Select a station by touch" on, a tap on Theatre (From) and one on
// University (To) open the routes card with the quickest route's time (the stand-in's router: 11 min).
// A larger screen, so that both stations lie beside the cards.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class RoutesListStartTest {

    // The built route is reported (route.make-route) with its ends and its quickest route's time, in
    // whole minutes (truncated: the card rounds up to 11).
    @Test
    fun twoStationsOpenTheRoutesCard() {
        val reports = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        Analytics.instance.addSender(object : Analytics.Sender {
            override fun send(name: String, params: Map<String, Any?>) {
                if (name == "route.make-route") reports.add(params)
            }
        })
        val activity = SchemeTap.theatreToUniversity()
        // The routes are searched off the main thread.
        val time = StartApp.await { activity.findViewById<TextView>(R.id.time)?.text?.toString()?.ifEmpty { null } }
        assertEquals("11 min", time)
        val report = reports.last()
        assertEquals("Theatre", report["start_station_name"])
        assertEquals("b3", report["end_station_id"])
        assertEquals("10", report["route_time"])
    }

    // A route link from Northgate to Riverside (Red line): the new route session selects the
    // quickest route, straight along the line (no transfer, 10 min), not the one over two transfers
    // that the router lists after it; the card's header shows its time.
    @Test
    fun theCardOpensOnTheQuickestRoute() {
        val activity = StartApp.withScheme()
        val state = MetroApplication.component.dependencyInjector.schemeStateHolderProvider.get()
        val selected = state.observeState(AppState::selectedRoute).filter { it is Some<*> }
            .map { (it.toNullable() as RouteWithAlternatives).route.route.transfersCount }.test()
        val link = Uri.parse("metro://open?route_from_id=r1&route_to_id=r5")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, link))
        val header = { activity.findViewById<View>(R.id.header_holder)?.findViewById<TextView>(R.id.time) }
        val time = StartApp.await { header()?.text?.toString()?.ifEmpty { null } }
        assertEquals("10 min", time)
        assertEquals(0, selected.values().first())
    }
}
