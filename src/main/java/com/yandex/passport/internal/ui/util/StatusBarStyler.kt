/*
 * Base system-bar styling: it shows the bars, colours each one from its RangeCallback and sets
 * icon appearance from the dark flags. onApplyWindow is an empty hook that subclasses override.
 */
package com.yandex.passport.internal.ui.util

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import ui.helpers.ViewHelpers

open class StatusBarStyler {
    open fun applyStyles(
        statusBarStyle: RangeCallback,
        navigationBarStyle: RangeCallback,
        window: Window,
        view: View,
        isDark: Boolean,
        isNavigationBarDark: Boolean
    ) {
        ViewHelpers.setSystemBarsHidden(window, false)
        // A dark bar takes the range's to colour and a light bar takes from. The navigation bar
        // follows its own flag.
        window.setStatusBarColor(if (isDark) statusBarStyle.to else statusBarStyle.from)
        window.setNavigationBarColor(if (isNavigationBarDark) navigationBarStyle.to else navigationBarStyle.from)

        // The compat controller picks its implementation by API level: 35 and up, 30 to 34, or
        // legacy below 30.
        val inset = WindowInsetsControllerCompat(window, view)

        // A true light-appearance flag gives dark icons, so a dark bar (isDark true) gets light
        // icons.
        inset.isAppearanceLightStatusBars = !isDark
        inset.isAppearanceLightNavigationBars = !isNavigationBarDark
    }

    open fun onApplyWindow(window: Window) {
    }
}
