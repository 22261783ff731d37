package app.statusbar

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.config.NightModeChecker
import app.main.PreferencesProvider
import theme.ThemeMode

/**
 * The activity's status bar: each attached screen pushes the mode it wants under its name, and the
 * last one pushed is in force; a screen that leaves drops its mode and the one before it applies again.
 */
class StatusBarController(
    private val activity: Activity,
    private val nightModeChecker: NightModeChecker,
    private val preferences: PreferencesProvider,
) {
    /** The screens' modes by screen name, in the order they were pushed. */
    val modes = LinkedHashMap<String, ThemeMode>()

    fun push(name: String, mode: ThemeMode) {
        modes.remove(name)
        modes[name] = mode
        apply(mode)
    }

    /** Dark icons on the light default bar by day; light icons at night or over a contrasting overlay. */
    fun apply(mode: ThemeMode) {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            mode == ThemeMode.DEFAULT && !nightModeChecker.isNightModeEnabled()
    }

    companion object {
        /** Has the window's insets dispatched to [root] again, so a screen bound anew lays out under the status bar. */
        @JvmStatic
        fun reset(root: View) = ViewCompat.requestApplyInsets(root)
    }
}
