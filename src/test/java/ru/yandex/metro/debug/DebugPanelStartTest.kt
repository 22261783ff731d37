package ru.yandex.metro.debug

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.start

// The debug panel stays behind its licence check: only the licence-checked debug link enables
// it (the verifier stand-in always refuses), so the settings show no debug panel row.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DebugPanelStartTest {

    @Test
    fun debugPanelHiddenBehindTheLicenceCheck() {
        assertEquals(View.GONE, open(start()).findViewById<View>(R.id.debug_panel)!!.visibility)
    }
}
