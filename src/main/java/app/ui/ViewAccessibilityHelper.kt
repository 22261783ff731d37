package app.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat as AccessibilityDelegateBase
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfoWrapper
import app.settings.SwitchFunction2

/**
 * The kind picks the host type and behaviour. The host is cast per kind, so a host of another type
 * throws ClassCastException.
 */
class ViewAccessibilityHelper(
    val kind: Int,
    val host: Any?
) : AccessibilityDelegateBase() {

    override fun onInitializeAccessibilityNodeInfo(view: View, info: NodeInfoWrapper) {

        val e = host

        when (kind) {
            // Kinds 0-4, 6 and 7 (a pager's paging, an app bar's scrolling, a dialog's dismissal,
            // a date picker's hint, a toggle group's and checkable buttons' states, a navigation
            // item): the libraries' own delegates that R8 merged here, reading their internals;
            // they stand, with those kinds' actions and events, in ViewAccessibilityHelperMerged.kt,
            // out of the build. R8's delegate and node info are AndroidX's (the framework delegate
            // is the base's own, the wrapped node info unwrap()'s).
            5 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                e as SwitchFunction2
                // The framework defaults are filled in first, so the function can override them.
                e.invoke(view, info)
            }

            else -> {

                // Any kind without its own case lands here, including 8, so dismiss is always
                // offered.
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.addAction(AccessibilityNodeInfo.ACTION_DISMISS)
                info.unwrap().setDismissable(true)

            }
        }
    }
}
