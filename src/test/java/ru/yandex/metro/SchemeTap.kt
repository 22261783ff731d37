package ru.yandex.metro

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import org.robolectric.Shadows.shadowOf
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import java.time.Duration

/** A finger's tap where the scheme draws a station, as the start tests' user taps it. */
object SchemeTap {
    /** The settings' "Select a station by touch" switch turned on, and back to the scheme. */
    fun turnOnTouch(activity: Activity) {
        StartApp.click(activity.findViewById<View>(R.id.settings_button)!!)
        StartApp.click(activity.findViewById<View>(R.id.touch_station)!!)
        activity.onBackPressed()
        StartApp.idle()
    }

    fun station(activity: Activity, stationId: String) {
        val scheme = StartApp.find(activity.requireViewById(R.id.mainFragmentContainer), SchemeView::class.java)!!
        val station = scheme.surfaceController().mainSurface!!.schemeCollection.objects
            .first { it.metadata?.impl?.stationMetadata?.stationId == stationId }
        val at = scheme.worldToScreen2(station.bbox.min)
        val density = scheme.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at.x * density, at.y * density, 0)
            scheme.dispatchTouchEvent(event)
            event.recycle()
        }
        // The tap is a single one once the double tap's time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
        StartApp.idle()
    }

    /** The first start, touch on, then Theatre (From) and University (To): the routes card opens. */
    fun theatreToUniversity(): Activity {
        val activity = StartApp.withScheme()
        turnOnTouch(activity)
        station(activity, "r3")
        station(activity, "b3")
        return activity
    }
}
