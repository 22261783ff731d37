package app.dispatch

import android.view.View
import app.card.RouteCardView

/**
 * Work posted to a view's queue; [kind] picks it. Kind 20: after the routes card shows an error,
 * its list goes back to the first row (the error). Kind 29: the sign-in loading screen shows once
 * its loading has taken a second.
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (target as RouteCardView).list.scrollToPosition(0)
            29 -> (target as View).visibility = View.VISIBLE
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
