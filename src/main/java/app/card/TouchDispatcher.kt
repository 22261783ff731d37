package app.card

import android.view.MotionEvent
import android.view.View
import app.hints.DragHint

class TouchDispatcher(val mode: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val cardAnchorAnimation = target as DragHint
                // Any event other than the one that started the animation cancels it; returning
                // false still leaves the event to the view.
                if (cardAnchorAnimation.downEvent != event) {
                    cardAnchorAnimation.animator?.cancel()
                }
                false
            }
            // A touch handler function (made by nothing yet).
            2 -> (target as (View, MotionEvent) -> Boolean).invoke(view, event)
            else -> {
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
