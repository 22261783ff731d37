package app.scheme5

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import app.schememode.SchemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// A tap on a station of the scheme puts the scheme screen into its station mode and is reported
// (SchemeFunctionDispatcher 8 and 7, run by the scheme presenter's tap handling).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemeTapModeStartTest {

    @Test
    fun aStationTapSetsTheStationModeAndIsReported() {
        val events = ArrayList<String>()
        Analytics.instance.addSender(object : Analytics.Sender {
            override fun send(name: String, params: Map<String, Any?>) {
                events.add(name)
            }
        })
        val activity = StartApp.withScheme()
        val screen = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<SchemeAdScreen>().first()
        assertEquals(SchemeMode.IDLE, screen.presenter.currentState.mode)

        SchemeTap.station(activity, "r3")

        assertEquals(SchemeMode.STATION, screen.presenter.currentState.mode)
        assertTrue("scheme.tap" in events)
    }
}
