package ru.yandex.metro.debug

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.restart
import ru.yandex.metro.settings.OpenSettings.start
import ru.yandex.metro.settings.OpenSettings.tap

// J17: the settings show the debug panel's row only while the panel is enabled (the stored setting
// that the licence-checked debug link writes); then it opens the panel, and the panel the
// experiments.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DebugPanelStartTest {

    @Test
    fun debugPanelOnlyWhenEnabled() {
        val first = start()
        assertEquals(View.GONE, open(first).findViewById<View>(R.id.debug_panel)!!.visibility)

        RuntimeEnvironment.getApplication().getSharedPreferences("debug_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("debug-panel-active", true).commit()
        val activity = restart()
        val settings = open(activity)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.debug_panel)!!.visibility)
        tap(settings, R.id.debug_panel)
        val panel = activity.findViewById<View>(R.id.experiments)!!.rootView
        tap(panel, R.id.experiments)
        val title = activity.getString(R.string.debug_experiments)
        assertTrue(toolbars(activity.window.decorView).any { it.title == title })
    }

    private fun toolbars(view: View): List<Toolbar> = when (view) {
        is Toolbar -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
        else -> emptyList()
    }
}
