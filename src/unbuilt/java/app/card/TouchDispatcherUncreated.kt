// Kind 1 of app.card.TouchDispatcher, which nothing in the program makes (only kind 0, the
// routes list's drag hint, is made, by app.animation.TargetAnimatorListener; kinds 2, a touch
// handler function, and 3 stay with it) and that reads a class missing from the tree (the sign-in
// library's gesture presenter f_2): R8 merged it into the class; this stays out of the build
// (README, "Files out of the build").
package app.card

import android.view.MotionEvent
import android.view.View

class TouchDispatcherUncreated(val mode: Int, val target: Any) {

    fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (mode) {
            1 -> {
                val presenter = target as com.yandex.passport.internal.ui.base.f_2
                // The click and j(null) run only when the detector consumes an ACTION_UP; every
                // event is reported as consumed.
                if (presenter.gestureDetector.onTouchEvent(event)) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                        presenter.j(null)
                    }
                }
                true
            }
            else -> false
        }
    }
}
