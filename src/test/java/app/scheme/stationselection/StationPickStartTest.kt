package app.scheme.stationselection

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import java.time.Duration

// J3: with the settings' "Select a station by touch" on, a tap on a station of the scheme puts it
// into From; the swap button moves it to To, and To's clear button empties the route again.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StationPickStartTest {

    @Test
    fun tapSwapAndClearOnTheScheme() {
        val activity = StartApp.withScheme()
        StartApp.click(activity.findViewById<View>(R.id.settings_button)!!)
        StartApp.click(activity.findViewById<View>(R.id.touch_station)!!)
        activity.onBackPressed()
        StartApp.idle()
        assertNull(activity.findViewById<View>(R.id.touch_station))
        val from = activity.findViewById<TextView>(R.id.from_text_field)!!
        val to = activity.findViewById<TextView>(R.id.to_text_field)!!

        tapStation(activity, "r3")
        assertEquals("Theatre" to "", from.text.toString() to to.text.toString())

        StartApp.click(activity.findViewById<View>(R.id.swap)!!)
        assertEquals("" to "Theatre", from.text.toString() to to.text.toString())

        StartApp.click(activity.findViewById<View>(R.id.to_clear)!!)
        assertEquals("" to "", from.text.toString() to to.text.toString())
    }

    /** A finger's tap on the screen where the scheme draws the station. */
    private fun tapStation(activity: LauncherActivity, stationId: String) {
        val scheme = StartApp.find(activity.window.decorView, SchemeView::class.java)!!
        val station = scheme.surfaceController().mainSurface!!.schemeCollection.objects
            .first { it.metadata?.impl?.stationMetadata?.stationId == stationId }
        val at = scheme.worldToScreen2(station.bbox.min)
        val density = scheme.resources.displayMetrics.density
        val origin = IntArray(2).also(scheme::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, origin[0] + at.x * density, origin[1] + at.y * density, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        // The tap is a single one once the double tap's time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
    }
}
