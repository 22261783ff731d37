/*
 * Inflates the chooser layout in an AppCompat-themed context, wraps it in DarkModeChooserView and
 * renders two states in turn, reading each option's check view after each render.
 */
package ui.darkmode.chooser

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.yandex.metro.R

/** The chooser marks exactly the saved mode: a new state clears the mark of the one before. */
@RunWith(RobolectricTestRunner::class)
class DarkModeChooserViewTest {
    @Test
    fun onlyTheChosenModeIsChecked() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_dark_mode_chooser, null)
        val view = DarkModeChooserView(root)
        // Returns the marks in the order light, dark, auto: true where that option's check view is
        // VISIBLE.
        fun checks() = listOf(view.forceLightMode, view.forceDarkMode, view.autoMode)
            .map { it.findViewById<View>(R.id.check)!!.visibility == View.VISIBLE }

        view.render(DarkModeChooserViewState(DarkMode.DARK))
        assertEquals(listOf(false, true, false), checks())
        // Rendering AUTO after DARK moves the mark, so dark's entry turns false.
        view.render(DarkModeChooserViewState(DarkMode.AUTO))
        assertEquals(listOf(false, false, true), checks())
    }
}
