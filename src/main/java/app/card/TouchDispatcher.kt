/*
 * Routes a view's touch events by a mode fixed at construction, casting target to the type that
 * mode expects. Mode 0 cancels a drag hint's animation, mode 1 feeds a gesture detector, mode 2
 * calls one handler, and any other mode calls a list of handlers. A target of the wrong type
 * throws ClassCastException on the first touch.
 */
package app.card

import android.view.MotionEvent
import android.view.View
import app.hints.DragHint

class TouchDispatcher(val mode: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val cardAnchorAnimation = target as DragHint
                // Any event other than the hint's recorded down event cancels the animator;
                // returning false lets the view still handle the touch.
                if (cardAnchorAnimation.downEvent != event) {
                    cardAnchorAnimation.animator?.cancel()
                }
                false
            }
            1 -> {
                val presenter = target as com.yandex.passport.internal.ui.base.f_2
                // A click is performed only for an ACTION_UP the detector consumed; this mode
                // always reports the event as consumed.
                if (presenter.gestureDetector.onTouchEvent(event)) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                        presenter.j(null)
                    }
                }
                true
            }
            // A touch handler function (made by nothing yet).
            2 -> (target as (View, MotionEvent) -> Boolean).invoke(view, event)
            else -> {
                // The list's element type cannot be checked at runtime, so a wrong element fails
                // only when it is called.
                @Suppress("UNCHECKED_CAST")
                val states = target as ArrayList<(View, MotionEvent) -> Boolean>
                // Every handler is called; the event counts as consumed if any of them consumed it.
                var result = false
                states.forEach {
                    if (it(view, event) || result) result = true
                }
                result
            }
        }
    }
}
