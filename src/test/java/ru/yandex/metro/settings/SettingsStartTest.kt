/*
 * Every test enters through OpenSettings: start() launches with a scheme chosen, open() taps the
 * settings button and returns the settings' root view, and restart() launches again so stored
 * values are read anew on a fresh screen. Switch rows are read through PreferenceSwitch.checked
 * and tapped through OpenSettings.tap. Anything a test stores is checked only after restart().
 */
package ru.yandex.metro.settings

import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.preferences.ui.root.widget.PreferenceSwitch
import ru.yandex.metro.settings.OpenSettings.idle
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.restart
import ru.yandex.metro.settings.OpenSettings.start

// The start card's settings button opens the settings; the notifications row toggles and
// stays toggled after a restart; clear history asks first and its confirmation closes the dialog;
// the toolbar's back closes the settings.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SettingsStartTest {

    @Test
    fun aRowTogglesAndSticksAndHistoryClears() {
        val first = start()
        val settings = open(first)
        val push = settings.findViewById<PreferenceSwitch>(R.id.push)!!
        // The starting value is not fixed here, so each check is against its negation and holds
        // whether the row starts on or off.
        val before = push.checked
        OpenSettings.tap(settings, R.id.push)
        assertEquals(!before, push.checked)

        OpenSettings.tap(settings, R.id.clear_history)
        // The latest dialog is the one clear history just showed; the cast expects an AppCompat
        // AlertDialog so that its positive button can be fetched.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the main looper run what the click posted, such as the dialog's dismissal, before
        // isShowing is read.
        idle()
        assertFalse(dialog.isShowing)

        val again = open(restart())
        assertEquals(!before, again.findViewById<PreferenceSwitch>(R.id.push)!!.checked)
    }

    // The NFC row's switch is stored, and the NFC launcher alias follows it (SchemeWindowActionAdapter 1).
    @Test
    fun nfcRowSwitchesTheLauncherAlias() {
        val activity = start()
        val settings = open(activity)
        val nfc = settings.findViewById<PreferenceSwitch>(R.id.nfc_read)!!
        val before = nfc.checked
        OpenSettings.tap(settings, R.id.nfc_read)
        val alias = ComponentName(activity.packageName, "alias.NfcLauncherActivity")
        // Example: a switch that was off turns on, so the alias is expected ENABLED; a switch that
        // was on turns off, so DISABLED is expected.
        val expected = if (before) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        assertEquals(expected, activity.packageManager.getComponentEnabledSetting(alias))
        assertEquals(!before, open(restart()).findViewById<PreferenceSwitch>(R.id.nfc_read)!!.checked)
    }

    // The push row shows off while the system refuses the app's notifications, whatever is stored.
    @Test
    fun pushRowIsOffWhileTheSystemRefusesNotifications() {
        val activity = start()
        // Notifications are refused after the first start but before the settings open, so the row
        // reads the system's answer when it is shown.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertFalse(open(activity).findViewById<PreferenceSwitch>(R.id.push)!!.checked)
    }

    @Test
    fun toolbarBackClosesThem() {
        val activity = start()
        val settings = open(activity)
        StartApp.click(StartApp.find(settings.findViewById<Toolbar>(R.id.toolbar)!!, ImageButton::class.java)!!)
        // After back, the push row's id is no longer found anywhere in the activity.
        assertNull(activity.findViewById<android.view.View>(R.id.push))
    }
}
