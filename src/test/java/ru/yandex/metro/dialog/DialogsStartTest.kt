package ru.yandex.metro.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.start
import ru.yandex.metro.settings.OpenSettings.tap

// J21: the dialogs the user reaches: the settings' rate app row closes the settings and shows the
// rate-app dialog over the scheme (declined, it closes); the debug panel's leak detection toggle (the panel enabled)
// shows the restart text message dialog, whose button restarts the app from its launch intent.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DialogsStartTest {

    @Test
    fun theRateAppAndRestartDialogsShow() {
        RuntimeEnvironment.getApplication().getSharedPreferences("debug_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("debug-panel-active", true).commit()
        val activity = start()
        tap(open(activity), R.id.rate_app)
        assertNull(activity.findViewById<View>(R.id.rate_app))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.actionButton)!!.visibility)
        tap(activity.findViewById<View>(R.id.declineButton)!!.rootView, R.id.declineButton)

        tap(open(activity), R.id.debug_panel)
        tap(activity.findViewById<View>(R.id.leak_canary_install_button)!!.rootView, R.id.leak_canary_install_button)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.title)!!.text.isNotEmpty())
        dialog.findViewById<View>(R.id.actionButton)!!.performClick()
        val restart = shadowOf(activity).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(activity.packageName, restart.component!!.packageName)
    }
}
