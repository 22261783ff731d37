/*
 * Binds the chooser's toolbar and three mode rows, and renders state as a single choice in which
 * exactly one row, the one matching the state's DarkMode, is checked.
 */
package ui.darkmode.chooser

import android.support.v4.media.session.a_2
import android.view.View
import androidx.appcompat.widget.Toolbar
import ru.yandex.metro.preferences.ui.root.widget.PreferenceCheck
import toolbar.setHomeAsUp

class DarkModeChooserView(view: View) : PresenterContract {

    val toolbar: Toolbar by a_2.F(view, 2131428406)

    val forceLightMode: PreferenceCheck by a_2.F(view, 2131427632)

    val forceDarkMode: PreferenceCheck by a_2.F(view, 2131427631)

    val autoMode: PreferenceCheck by a_2.F(view, 2131427629)

    val checkBoxes = listOf<PreferenceCheck>(forceLightMode, forceDarkMode, autoMode)

    init {
        toolbar.setHomeAsUp(true)
    }

    override fun render(state: DarkModeChooserViewState) {
        // This when has no else branch, so a new DarkMode value needs its own branch here.
        val selectedMode: PreferenceCheck = when (state.darkModeStrategy) {
            DarkMode.LIGHT -> forceLightMode
            DarkMode.DARK -> forceDarkMode
            DarkMode.AUTO -> autoMode
        }

        // Every other row is unchecked, so a new mode clears the previous one; for example, DARK
        // leaves only forceDarkMode checked.
        checkBoxes.forEach {
            val checked = it == selectedMode

            it.setChecked(checked)
        }
    }
}
