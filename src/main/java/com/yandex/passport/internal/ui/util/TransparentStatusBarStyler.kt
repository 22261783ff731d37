/*
 * Extends the window-attribute styler. The bars are made transparent in place of the RangeCallback
 * colours, ItemCreator.configureWindow and PlatformCompat.enableNavBarContrast are applied to the
 * window, and icon appearance is set from the dark flags. onApplyWindow is inherited, so
 * BadgeLayoutSetup.applyWindowAttributes still runs here.
 */
package com.yandex.passport.internal.ui.util

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.yandex.runtime.sensors.internal.telephony.ItemCreator
import text.compat.PlatformCompat
import ui.helpers.ViewHelpers

open class TransparentStatusBarStyler : WindowAttributesStatusBarStyler() {
    public override fun applyStyles(
        statusBarStyle: RangeCallback,
        navigationBarStyle: RangeCallback, window: Window, view: View,
        isDark: Boolean, isNavigationBarDark: Boolean
    ) {
        ViewHelpers.setSystemBarsHidden(window, false)
        // A colour of 0 is fully transparent ARGB, so the statusBarStyle and navigationBarStyle
        // arguments are ignored.
        window.setStatusBarColor(0)
        window.setNavigationBarColor(0)
        ItemCreator.configureWindow(window)
        PlatformCompat.enableNavBarContrast(window)

        // Same API-level choice of insets controller as the base styler (the compat controller's).
        val `in` = WindowInsetsControllerCompat(window, view)

        // Icon contrast still comes from the flags: isDark false makes the status bar's icons
        // dark.
        `in`.isAppearanceLightStatusBars = !isDark
        `in`.isAppearanceLightNavigationBars = !isNavigationBarDark
    }
}
