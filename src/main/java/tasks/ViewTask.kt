package tasks

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import display.AppDisplay

/**
 * R8-merged view runnables, told apart by [kind]. 29: the logout sheet's
 * delete row ([view]) takes taps 8dp around it through its parent ([parent]), run once both are
 * laid out (a guess from the row's caller, which posts it to the parent).
 */
class ViewTask(val view: View, val kind: Int, val parent: View) : Runnable {
    override fun run() {
        when (kind) {
            29 -> {
                val bounds = Rect()
                view.getHitRect(bounds)
                val extra = (8 * AppDisplay.displayMetrics.density).toInt()
                bounds.inset(-extra, -extra)
                parent.touchDelegate = TouchDelegate(bounds, view)
            }
            else -> throw IllegalArgumentException("ViewTask kind $kind")
        }
    }
}
