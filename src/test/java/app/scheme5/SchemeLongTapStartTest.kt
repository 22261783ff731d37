package app.scheme5

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import java.time.Duration

// A long tap on a station of the scheme opens its card (the scheme presenter's tap chain,
// FunctionRefDispatcher 15: its long-tap pick). A larger screen, so that Market Square lies beside
// the cards.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class SchemeLongTapStartTest {

    @Test
    fun aLongTappedStationOpensItsCard() {
        val activity = StartApp.withScheme()
        val scheme = StartApp.find(activity.requireViewById(R.id.mainFragmentContainer), SchemeView::class.java)!!
        val station = scheme.surfaceController().mainSurface!!.schemeCollection.objects
            .first { it.metadata?.impl?.stationMetadata?.stationId == "r2" }
        val at = scheme.worldToScreen2(station.bbox.min)
        val density = scheme.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x * density, at.y * density, 0)
        scheme.dispatchTouchEvent(down)
        down.recycle()
        // The finger stays down past the long press's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L + 100L))
        val up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x * density, at.y * density, 0)
        scheme.dispatchTouchEvent(up)
        up.recycle()
        StartApp.idle()

        val card = activity.requireViewById<View>(R.id.cardFragmentContainer)
        assertEquals("Market Square", card.requireViewById<TextView>(R.id.station_name).text.toString())
    }
}
