package app.placemarks

import android.os.SystemClock
import android.view.MotionEvent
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
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import stub.advertkit.ShadowAdvertLayerBillboardLoggerBinding

// The ads stand-in's placemark (Cinema by University) shows over University once the user
// zooms the scheme in there to zoom 2, where the placemarks' icons start (a double tap); a tap on
// it opens its ad card. Its show goes to the ad SDK's billboard logger (DispatchTask 22).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class AdPlacemarkStartTest {

    @Test
    fun theAdPlacemarkOnTheSchemeOpensItsCard() {
        ShadowAdvertLayerBillboardLoggerBinding.iconPinEvents.clear()
        val activity = StartApp.withScheme()
        val scheme = StartApp.find(activity.requireViewById(R.id.mainFragmentContainer), SchemeView::class.java)!!
        val university = scheme.mainSurface()!!.schemeCollection.objects
            .first { it.metadata?.impl?.stationMetadata?.stationId == "b3" }.bbox.min
        val at = scheme.worldToScreen2(university)
        val density = scheme.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        for ((after, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + after, action, at.x * density, at.y * density, 0)
            scheme.dispatchTouchEvent(event)
            event.recycle()
        }
        // The placemark's icon is loaded off the main thread.
        StartApp.await { scheme.mainSurface()!!.hitTest(university)?.userPayload } ?: error("no ad placemark at University")
        assertEquals(listOf("show", "cinema-university", "scheme"), StartApp.await { ShadowAdvertLayerBillboardLoggerBinding.iconPinEvents.firstOrNull() })

        SchemeTap.station(activity, "b3")
        assertEquals("Cinema by University", activity.findViewById<TextView>(R.id.ad_card_title)!!.text.toString())
    }
}
