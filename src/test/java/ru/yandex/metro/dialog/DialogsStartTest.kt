package ru.yandex.metro.dialog

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.start
import ru.yandex.metro.settings.OpenSettings.tap

// The dialogs the user reaches: the settings' rate app row closes the settings and shows the
// rate-app dialog over the scheme. The debug panel's restart dialog stays behind
// the panel's licence check.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DialogsStartTest {

    @Test
    fun theRateAppDialogShows() {
        val activity = start()
        tap(open(activity), R.id.rate_app)
        assertNull(activity.findViewById<View>(R.id.rate_app))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.actionButton)!!.visibility)
        tap(activity.findViewById<View>(R.id.declineButton)!!.rootView, R.id.declineButton)
    }
}
