package app.hints

import android.animation.AnimatorSet
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The routes list's scrolling hint: a drag that no finger makes, started by [downEvent] and moved
 * by the hint's [animator]. Its events go straight to the list's onTouchEvent, so the list's touch
 * listener sees only real touches (and stops the hint on one).
 */
class DragHint {
    var view: RecyclerView? = null
    var downEvent: MotionEvent? = null
    var animator: AnimatorSet? = null

    /** Sends the list [action] (0 down, 1 up, 2 move) at [offset] px from the start of the drag. */
    fun updateState(action: Int, offset: Float) {
        val list = view ?: return
        val down = downEvent ?: return
        if (action == MotionEvent.ACTION_DOWN) {
            list.onTouchEvent(down)
            return
        }
        val event = MotionEvent.obtain(down.downTime, SystemClock.uptimeMillis(), action, down.x + offset, down.y, 0)
        list.onTouchEvent(event)
        event.recycle()
    }
}
