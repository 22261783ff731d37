package com.yandex.passport.internal.utils

import android.os.Build
import android.view.WindowManager

/**
 * The window attributes of a screen drawn under the system bars, which also takes the display
 * cutout's edges (the status bar stylers `ui/util/WindowAttributesStatusBarStyler` and
 * `ModernStatusBarStyler` call it).
 */
object BadgeLayoutSetup {

    /** The content may lay out into the cutout on the short edges (API 28 and up). */
    fun applyWindowAttributes(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= 28) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /** The content may lay out into the cutout on every edge (API 30 and up; short edges before). */
    fun applyModernWindowAttributes(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= 30) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            applyWindowAttributes(attributes)
        }
    }
}
