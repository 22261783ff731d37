package accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * What a screen reader is told about a card's header. [kind] 4: the routes card's header (the
 * selected route's time) is a heading, so the reader can jump to it.
 */
class HeaderAccessibilityAction(private val kind: Int, private val card: Any) : (View, AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(header: View, info: AccessibilityNodeInfoCompat) {
        when (kind) {
            4 -> info.isHeading = true
            else -> throw IllegalArgumentException("No kind $kind of $card")
        }
    }
}
