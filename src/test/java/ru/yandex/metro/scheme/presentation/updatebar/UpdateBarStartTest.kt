package ru.yandex.metro.scheme.presentation.updatebar

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import java.time.Duration

// The update bar: on the scheme, the user collapses the emergency alert; the phone loses and finds
// its network, the update check finds the stand-in scheme's update and downloads it, slowly enough
// for the bar: the overlay's top shows the update bar asking to show the new scheme; "Yes" shows it
// and the bar tells so, then goes, leaving the collapsed alert.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class UpdateBarStartTest {

    @Test
    fun theUpdateBarOffersTheDownloadedSchemeAtTheOverlaysTop() {
        val activity = StartApp.withScheme()
        val scheme = activity.findViewById<View>(R.id.mainFragmentContainer)!!
        val emergency = scheme.findViewById<View>(R.id.scheme_overlay_emergency)!!
        val bar = scheme.findViewById<View>(R.id.scheme_overlay_update_bar)!!
        StartApp.await { emergency.takeIf { it.visibility == View.VISIBLE } }
        // A touch on the scheme collapses the alert, so the top is free for the update bar.
        SchemeTap.station(activity, "r1")

        network(activity, NetworkInfo.State.DISCONNECTED)
        network(activity, NetworkInfo.State.CONNECTED)
        // Each step of the check and the download takes a second on the slow network.
        val refresh = bar.findViewById<View>(R.id.update_bar_refresh)!!
        for (i in 0 until 100) {
            if (refresh.visibility == View.VISIBLE) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        StartApp.idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(View.GONE, emergency.visibility)
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(activity.getString(R.string.update_bar_refresh), StartApp.find(refresh, TextView::class.java)!!.text.toString())

        StartApp.click(refresh.requireViewById<View>(R.id.update_bar_accept))
        assertEquals(View.GONE, refresh.visibility)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.update_bar_done)!!.visibility)
        StartApp.await { bar.takeIf { it.visibility == View.GONE } }
        assertEquals(View.GONE, bar.visibility)
        assertEquals(View.VISIBLE, emergency.visibility)
    }

    /** The phone's network goes to [state], and the system tells the app. */
    private fun network(context: Context, state: NetworkInfo.State) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connected = state == NetworkInfo.State.CONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected))
        if (!connected) StartApp.idle()
    }
}
