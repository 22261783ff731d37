/*
 * Base styling plus an onApplyWindow that passes the window's layout attributes to
 * BadgeLayoutSetup.applyWindowAttributes.
 */
package com.yandex.passport.internal.ui.util

import android.view.Window
import com.yandex.passport.internal.utils.BadgeLayoutSetup

open class WindowAttributesStatusBarStyler : StatusBarStyler() {
    public override fun onApplyWindow(window: Window) {
        BadgeLayoutSetup.applyWindowAttributes(window.getAttributes())
    }
}
