/*
 * Starts the app and opens settings with the OpenSettings helpers, then opens the about screen. It
 * checks the version text, the licence row's outgoing intent and the five-tap gesture on the icon,
 * which puts a labelled clip on the clipboard.
 */
package ru.yandex.metro.about

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings.idle
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.start
import ru.yandex.metro.settings.OpenSettings.tap

// Settings -> about shows the version; the licence leaves as a VIEW intent; five taps on the
// icon put the device info on the clipboard.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class AboutStartTest {

    @Test
    fun aboutShowsLinksLeaveAndFiveTapsCopyDeviceInfo() {
        val activity = start()
        tap(open(activity), R.id.about)
        // Later lookups search from the root view of the version text, which means the whole
        // window that holds the about screen.
        val about = activity.findViewById<View>(R.id.versionName)!!.rootView
        assertTrue((about.findViewById<TextView>(R.id.versionName)!!).text.isNotEmpty())

        tap(about, R.id.license)
        // Only the licence intent's action and its http prefix are checked, not the full address.
        val licence = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, licence.action)
        assertTrue(licence.dataString!!.startsWith("http"))

        // All five clicks are done back to back with no idling in between, and the posted work is
        // run afterwards.
        repeat(5) { about.findViewById<View>(R.id.metroIcon)!!.performClick() }
        idle()
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the clip's label is checked, not the device info text it carries.
        assertEquals("info", clipboard.primaryClip!!.description.label)
    }
}
