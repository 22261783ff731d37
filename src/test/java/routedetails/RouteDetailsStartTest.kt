package routedetails

import android.view.View
import android.view.ViewGroup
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

// The way of RoutesListStartTest (touch-station switch, taps on Theatre and University) opens
// the routes card with the quickest route's row; a tap on the row opens its details in the card: the rides from Theatre
// (Red line) and to University (Blue line) with the transfer at Market Square between them, as the
// stand-in's router computed them.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class RouteDetailsStartTest {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRouteOpensItsDetails() {
        val activity = SchemeTap.theatreToUniversity()
        // The routes are searched off the main thread; the route's row holds its preview strip.
        val row = StartApp.await { activity.findViewById<View>(R.id.route)?.parent as View? }
        StartApp.click(row ?: error("no route row"))
        val shown = listOf("Theatre", "Red line", "Transfer to Market Square", "Blue line", "University")
        val details = texts(activity.findViewById(R.id.route_details_list)!!)
        assertEquals(details.toString(), shown, details.filter { it in shown })
    }
}
