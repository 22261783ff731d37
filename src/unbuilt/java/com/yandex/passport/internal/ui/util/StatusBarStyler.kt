package com.yandex.passport.internal.ui.util

import android.os.Build
import android.view.View
import android.view.Window
import j.CloseableHelper
import t1.Api30InsetsController
import t1.Api35InsetsController
import t1.LegacyInsetsController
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
        // A dark bar takes the range's to colour, and a light bar takes from.
        window.setStatusBarColor(if (isDark) statusBarStyle.to else statusBarStyle.from)
        window.setNavigationBarColor(if (isNavigationBarDark) navigationBarStyle.to else navigationBarStyle.from)

        // Picks the insets controller by API level: 35 and up, 30 to 34, or legacy below 30.
        val inset: CloseableHelper = when {
            Build.VERSION.SDK_INT >= 35 -> Api35InsetsController(window)
            Build.VERSION.SDK_INT >= 30 -> Api30InsetsController(window)
            else -> LegacyInsetsController(window)
        }

        // Light bars are asked for only when the background is not dark.
        inset.setLightStatusBars(!isDark)
        inset.setLightNavigationBars(!isNavigationBarDark)
    }

    /**
     * Does nothing by default; subclasses adjust window attributes here.
     */
    open fun onApplyWindow(window: Window) {
    }
}
