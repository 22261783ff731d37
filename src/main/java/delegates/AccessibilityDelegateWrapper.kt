package delegates

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * A view's accessibility delegate that hands the node info the framework fills to [onNodeInfo]
 * (the view, the info). [kind] 5: the routes card's header.
 */
class AccessibilityDelegateWrapper(private val kind: Int, private val onNodeInfo: (View, AccessibilityNodeInfoCompat) -> Unit) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        when (kind) {
            5 -> onNodeInfo(host, info)
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
