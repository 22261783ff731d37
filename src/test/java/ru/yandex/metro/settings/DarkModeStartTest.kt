package ru.yandex.metro.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings.open
import ru.yandex.metro.settings.OpenSettings.restart
import ru.yandex.metro.settings.OpenSettings.start
import ru.yandex.metro.settings.OpenSettings.tap

// Settings -> appearance opens the dark mode chooser; choosing dark applies the night mode, and
// the settings show it after a restart.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DarkModeStartTest {

    @Test
    fun choosingDarkAppliesIt() {
        val first = start()
        tap(open(first), R.id.dark_mode)
        tap(first.findViewById<View>(R.id.dark_mode_dark)!!.rootView, R.id.dark_mode_dark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The chosen mode stays: the settings show it after a restart.
        val settings = open(restart())
        val appearance = settings.findViewById<View>(R.id.dark_mode)!!.findViewById<TextView>(R.id.value)!!
        assertEquals(settings.context.getString(R.string.settings_appearance_dark), appearance.text.toString())
    }
}
