package ru.yandex.metro.scheme.overlay

import android.view.View
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// J9 (overlay on the scheme): the scheme screen holds the overlay; with no alert or update on top
// it shows the preferences button, no shade and no toast, and its state sets the status bar (dark
// icons on the light bar by day).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemeOverlayStartTest {

    @Test
    fun theOverlayIsOnTheScheme() {
        val activity = StartApp.withScheme()
        val scheme = activity.findViewById<View>(R.id.mainFragmentContainer)!!

        assertEquals(View.VISIBLE, scheme.findViewById<View>(R.id.scheme_overlay_preferences)!!.visibility)
        assertEquals(View.GONE, scheme.findViewById<View>(R.id.scheme_overlay_emergency)!!.visibility)
        assertEquals(View.GONE, scheme.findViewById<View>(R.id.scheme_overlay_update_bar)!!.visibility)
        assertEquals(View.GONE, scheme.findViewById<View>(R.id.scheme_overlay_toast)!!.visibility)
        assertEquals(0f, scheme.findViewById<View>(R.id.scheme_overlay_shadow)!!.alpha)
        val window = activity.window
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    }
}
