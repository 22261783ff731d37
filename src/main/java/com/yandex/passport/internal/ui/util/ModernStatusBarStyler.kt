/*
 * The transparent styler, with the window-attribute step replaced by
 * BadgeLayoutSetup.applyModernWindowAttributes on the window's layout params.
 */
package com.yandex.passport.internal.ui.util

import android.view.Window
import com.yandex.passport.internal.utils.BadgeLayoutSetup

class ModernStatusBarStyler : TransparentStatusBarStyler() {
    override fun onApplyWindow(window: Window) {
        BadgeLayoutSetup.applyModernWindowAttributes(window.getAttributes())
    }
}
