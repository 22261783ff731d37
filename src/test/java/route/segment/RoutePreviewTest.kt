/*
 * Checks two route views. RoutePreview turns a list of route segments into one child view per
 * shown ride or transfer. RouteLineDecoration draws the route line behind a RecyclerView's rows.
 * The first test reads the arrows, service names, alert icons and content description from the
 * built children. The second test draws the decoration while the list's rows have no adapter
 * positions and checks that the list keeps its row.
 */
package route.segment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items.DestinationItem
import app.items.RouteStation
import app.items.ServiceInfoItem
import app.metro.scheme2.ServiceStationInfo
import app.route.RouteLineDecoration
import com.yandex.metrokit.scheme.data.ServiceStation
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.yandex.metro.R
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.route.widget.RoutePreview

@RunWith(RobolectricTestRunner::class)
class RoutePreviewTest {
    private fun ride(vararg names: String) = RideSegment(
        Duration.standardMinutes(5), false, ServiceInfo2("Line " + names[0], names[0], null),
        ArrayList(names.drop(1).map { ServiceInfo2("Line $it", it, null) }),
    )

    @Test
    fun previewShowsRidesAndLongTransfersWithTheLastArrowHiddenAndTheExitAlertOnTheLastRide() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val preview = RoutePreview(context)
        // Only the second of the two transfers appears in the preview. The enter and exit segments
        // add no children.
        preview.setSections(listOf(
            EnterSegment(Duration.ZERO, false),
            ride("1"),
            TransferSegment(Duration.standardMinutes(3), false, false, false), // short: no view
            ride("2"),
            TransferSegment(Duration.standardMinutes(4), false, true, false),
            ride("3", "4"),
            ExitSegment(Duration.ZERO, true),
        ))

        assertEquals(4, preview.childCount) // ride, ride, long transfer, ride
        // The arrow is visible on every child except the last, because nothing follows the last
        // child.
        val arrows = (0 until 4).map { preview.getChildAt(it).findViewById<View>(R.id.arrow_right)!!.visibility }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), arrows)
        val last = preview.getChildAt(3)
        // The last ride shows its alternate's short name, "4".
        assertEquals("4", last.findViewById<android.widget.TextView>(R.id.alternateService)!!.text.toString())
        // The exit segment is built with its flag set. The alert icon then shows on the last ride,
        // while the first ride's icon stays hidden.
        assertEquals(View.VISIBLE, last.findViewById<View>(R.id.alertIcon)!!.visibility)
        assertEquals(View.GONE, preview.getChildAt(0).findViewById<View>(R.id.alertIcon)!!.visibility)
        // The description includes the 4-minute transfer as "Transfer 4 min". It also lists the
        // last ride's services as short name followed by name, separated by commas.
        val description = preview.contentDescription.toString()
        assertTrue(description, description.startsWith("Route: ") && description.contains("Transfer 4 min") &&
            description.contains("3 Line 3, 4 Line 4"))
    }

    @Test
    fun routeLineDrawsWhileNoRowHasAnAdapterPosition() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        MetroApplication.resources = context.resources
        val decoration = RouteLineDecoration(context)
        // One destination item is enough to give the decoration a segment to draw.
        decoration.buildSegments(listOf(
            DestinationItem(RouteStation("Riverside", ServiceStationInfo(ServiceStation())), ServiceInfoItem("Line 1", "1", null), "12:00")
        ))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // The smallest adapter that works here: one row, a plain View, with nothing bound to it.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        // An exact 100 by 100 measure and layout attaches the single row while it still has an
        // adapter position.
        list.layout(0, 0, 100, 100)
        // The list's data changed: until the next layout its rows have no adapter position
        list.adapter!!.notifyDataSetChanged()

        // The draw runs on a fresh State and a 100 by 100 bitmap. It must return without throwing
        // while the row has no position.
        decoration.onDraw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), list, RecyclerView.State())

        // The row is still attached after the draw.
        assertEquals(1, list.childCount)
    }
}
