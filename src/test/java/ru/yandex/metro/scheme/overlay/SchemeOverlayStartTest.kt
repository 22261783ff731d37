package ru.yandex.metro.scheme.overlay

import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The overlay on the scheme: the scheme screen holds the overlay; the stand-in scheme's emergency
// alert (scheme.txt's scheme-wide alert) shows expanded at its top in place of the preferences
// button, with no update bar, shade or toast, and the overlay's state sets the status bar (dark
// icons on the light bar by day). A touch on the scheme collapses the alert; the preferences button
// shows under it and opens the settings.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemeOverlayStartTest {

    @Test
    fun theOverlayShowsTheSchemesAlertThenThePreferencesButton() {
        val activity = StartApp.withScheme()
        val scheme = activity.findViewById<View>(R.id.mainFragmentContainer)!!

        val emergency = scheme.findViewById<View>(R.id.scheme_overlay_emergency)!!
        // The scheme's alerts are read on the computation scheduler, then shown on the main thread.
        StartApp.await { emergency.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, emergency.visibility)
        assertEquals("Holiday timetable", emergency.findViewById<TextView>(R.id.title)!!.text.toString())
        val preferences = scheme.findViewById<View>(R.id.scheme_overlay_preferences)!!
        assertEquals(View.GONE, preferences.visibility)
        assertEquals(View.GONE, scheme.findViewById<View>(R.id.scheme_overlay_update_bar)!!.visibility)
        assertEquals(View.GONE, scheme.findViewById<View>(R.id.scheme_overlay_toast)!!.visibility)
        assertEquals(0f, scheme.findViewById<View>(R.id.scheme_overlay_shadow)!!.alpha)
        val window = activity.window
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)

        SchemeTap.station(activity, "g2")
        assertEquals(View.VISIBLE, emergency.findViewById<View>(R.id.collapsedTitle)!!.visibility)
        assertEquals(View.VISIBLE, preferences.visibility)
        StartApp.click(preferences)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.push)!!.visibility)
    }
}
