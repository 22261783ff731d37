// The Compose host view's own function references that R8 merged into FunctionReferenceAdapter
// (its cases 0 and 1: the end-of-changes listeners and the focus moves into child views). The
// library keeps them; nothing in the program makes these cases, so this stays out of the build
// (README, "Files out of the build").
package app.dispatch

import android.view.FocusFinder
import focus.Direction
import focus.FocusConversions
import graphics.RectConversions

internal fun composeHostReference(caseIndex: Int, receiver: Any?, p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val action = p1 as () -> Any?
            val pending = (receiver as HostView).pendingCallbacks
            // The contains check keeps an action from being queued twice when the same action is
            // passed again, by equals.
            if (!pending.contains(action)) {
                pending.add(action)
            }
            Unit
        }
        1 -> {
            val direction = (p1 as Direction).value
            val view = receiver as HostView
            val handled: Boolean
            // Directions 7 and 8 are not moved through the view hierarchy
            if (!Direction.matches(direction, 7) && !Direction.matches(direction, 8)) {
                // A direction with no view equivalent throws here instead of returning false. Only
                // 7 and 8 are turned away quietly.
                val number = FocusConversions.toViewDirection(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                val intValue = number.toInt()
                val bounds = view.focusedBounds()
                // When focused bounds exist, the search starts from that rectangle. Otherwise it
                // starts from the view that currently has focus.
                val rect = if (bounds != null) RectConversions.toRect(bounds) else null
                val instance = FocusFinder.getInstance()
                val next = if (rect == null) {
                    instance.findNextFocus(view, view.findFocus(), intValue)
                } else {
                    instance.findNextFocusFromRect(view, rect, intValue)
                }
                // Reports false when no next focusable view is found.
                handled = if (next != null) FocusConversions.requestFocus(next, intValue, rect) else false
            } else {
                handled = false
            }
            handled
        }
        else -> null
}
