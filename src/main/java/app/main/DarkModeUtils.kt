package app.main

import androidx.appcompat.app.AppCompatDelegate
import ui.darkmode.chooser.DarkMode

/**
 * Applies the saved dark mode to the app; the dark mode use case (app.scheme2.DarkModeUseCase) is
 * this with the scheme's style stream.
 */
open class DarkModeUtils {
    fun applyDarkMode(darkMode: DarkMode) {
        // The when is exhaustive over DarkMode, so a new constant won't compile until it is mapped
        // here.
        val nightMode = when (darkMode) {
            DarkMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            DarkMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            DarkMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Stores the mode and re-applies day/night to every active delegate when it changed
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
