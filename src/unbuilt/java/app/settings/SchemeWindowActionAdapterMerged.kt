// Variants 9 and 10 of app.settings.SchemeWindowActionAdapter: Compose UI's focus interop for a
// hosted Android view (entering and leaving the view's focus group), which R8 merged into the
// class. The build has Compose UI as a dependency, so this copy stays out (README, "Files out of
// the build").
package app.settings

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import app.dispatch.FocusOwnerHost
import app.functions.FocusDirectionHolder
import app.functions.FocusResult
import app.functions.FocusTraversalUtils
import app.interop.FocusInteropNode
import app.interop.FocusInteropUtils
import app.nodes.NodeUtils

internal fun SchemeWindowActionAdapter.focusInterop(p1: Any?): Any? {
        return when (variant) {
            9 -> {
                val direction = (p1 as FocusDirectionHolder).value
                val node = receiver as FocusInteropNode
                val view = FocusInteropUtils.hostView(node)
                // If focus is already on or inside the hosted view, nothing moves. Otherwise focus
                // is requested in the mapped direction from the focused rectangle, and a refusal
                // cancels the move.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (NodeUtils.requireOwner(node) as FocusOwnerHost).focusOwner
                    val hostView = NodeUtils.requireOwner(node) as View
                    if (FocusTraversalUtils.requestFocusInDirection(
                            view,
                            FocusTraversalUtils.toViewDirection(direction),
                            FocusInteropUtils.focusedRect(focusOwner, hostView, view)
                        )
                    ) FocusResult.DEFAULT else FocusResult.CANCEL
                } else {
                    FocusResult.DEFAULT
                }
            }
            10 -> {
                val direction = (p1 as FocusDirectionHolder).value
                val node = receiver as FocusInteropNode
                val view = FocusInteropUtils.hostView(node)
                // This only acts when focus is currently inside the hosted view. Otherwise the
                // default handling applies.
                if (!view.hasFocus()) {
                    FocusResult.DEFAULT
                } else {
                    val focusOwner = (NodeUtils.requireOwner(node) as FocusOwnerHost).focusOwner
                    val hostView = NodeUtils.requireOwner(node) as View
                    // A view without children has nothing to move between, so focus returns
                    // straight to the host view. A refusal there is treated as an illegal state.
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusResult.DEFAULT
                    } else {
                        val rect = FocusInteropUtils.focusedRect(focusOwner, hostView, view)
                        // 130 is View.FOCUS_DOWN, used when the direction has no View equivalent
                        val viewDirection = FocusTraversalUtils.toViewDirection(direction) ?: 130
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.focusedChild
                        // The search starts from the focused child when there is one, otherwise
                        // from the focused rectangle.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, viewDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, viewDirection)
                        }
                        // If the next candidate is still inside the hosted view, focus moves there
                        // and the outer move is cancelled. Otherwise focus falls back to the host
                        // view.
                        if (next != null && FocusInteropUtils.isAncestor(view, next)) {
                            next.requestFocus(viewDirection, rect)
                            FocusResult.CANCEL
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            FocusResult.DEFAULT
                        }
                    }
                }
            }
            else -> invoke(p1)
        }
}
