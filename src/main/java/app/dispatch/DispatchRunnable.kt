package app.dispatch

import app.card.RouteCardView

/**
 * Work posted to a view's queue; [kind] picks it. Kind 20: after the routes card shows an error,
 * its list goes back to the first row (the error).
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (target as RouteCardView).list.scrollToPosition(0)
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
