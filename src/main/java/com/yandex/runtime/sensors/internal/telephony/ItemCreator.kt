package com.yandex.runtime.sensors.internal.telephony

import android.os.Build
import android.view.Window

/**
 * Sets a window up for a transparent status bar, which the system then draws without its contrast
 * scrim (API 29 and up), as the styler's next step sets the navigation bar's contrast (R8 merged it
 * under this name; `TransparentStatusBarStyler` calls it).
 */
object ItemCreator {

    fun configureWindow(window: Window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
        }
    }
}
