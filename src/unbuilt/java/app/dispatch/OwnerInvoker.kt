/*
 * Runs one of two actions for an owner, chosen by kind: forwarding an accessibility event through
 * the parent of the owner's view, or observing a scope again with the view's snapshot observer.
 */
package app.dispatch

import android.view.accessibility.AccessibilityEvent
import kotlin.jvm.internal.Lambda

class OwnerInvoker(
    val owner: ResetPageState,
    val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> {
                val event = p as AccessibilityEvent
                // Returns the parent's Boolean result, while the other branch returns Unit.
                owner.view.parent.requestSendAccessibilityEvent(owner.view, event)
            }
            else -> {
                val scope = p as ObservedScope
                // Only scopes that are still registered are observed again.
                if (scope.registeredScopes.contains(scope)) {
                    val snapshotObserver = owner.view.snapshotObserver
                    snapshotObserver.a(scope, owner.onScopeChanged, IntentHandler(scope, 2, owner))
                }
                Unit
            }
        }
}
