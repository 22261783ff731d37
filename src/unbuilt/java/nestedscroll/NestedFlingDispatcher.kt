/*
 * Relays fling velocities from a nested-scrolling node to its nearest attached ancestor node and
 * gives access to a coroutine scope. Both dispatch methods find the parent the same way. Without
 * an attached node or an ancestor, they return a zero result and do not suspend.
 */
package nestedscroll

import S0.n_2
import kotlinx.coroutines.CoroutineScope
import lambdas.ChooserRenderLambda
import node.NodeChainUtils

class NestedFlingDispatcher {
    /**
     * Must be set and attached for flings to reach a parent. While it is null or detached, both
     * dispatch methods return zero.
     */
    internal var node: NestedScrollingNode? = null
    /**
     * coroutineScope reads its value from this provider. A null result means that no scope is
     * available.
     */
    internal var scopeProvider: () -> CoroutineScope? = ChooserRenderLambda(3, this)
    internal var scope: CoroutineScope? = null

    // Forwards to the nearest attached ancestor node; zero velocity when there is none.
    suspend fun dispatchPreFling(v: n_2): n_2 {
        val current = node
        // A node that is not attached counts as having no parent. The nullable cast lets a missing
        // ancestor pass through as null.
        val parent: NestedScrollingNode? = if (current != null && current.isAttached) NodeChainUtils.findAncestor(current) as NestedScrollingNode? else null
        if (parent == null) {
            return n_2(0L)
        }
        return parent.onPreFling(v)
    }

    // Forwards to the nearest attached ancestor node; zero velocity when there is none.
    suspend fun dispatchPostFling(consumedByPreFling: n_2, available: n_2): n_2 {
        val current = node
        // Same lookup as in dispatchPreFling, so pre-fling and post-fling reach the same ancestor
        // while the node chain stays unchanged.
        val parent: NestedScrollingNode? = if (current != null && current.isAttached) NodeChainUtils.findAncestor(current) as NestedScrollingNode? else null
        if (parent == null) {
            return n_2(0L)
        }
        return parent.onPostFling(consumedByPreFling, available)
    }

    /**
     * Calls scopeProvider on every read and throws IllegalStateException when it returns null.
     */
    val coroutineScope: CoroutineScope
        get() = scopeProvider.invoke()
            ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
