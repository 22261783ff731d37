package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import app.card.TouchDispatcher
import app.hints.DragHint
import ru.yandex.metro.route.ui.list.widget.RouteWithDetailsRecyclerView

/**
 * Shared animator listener; [kind] selects what is done with [target]. Only kind 3 (the routes
 * list's drag hint, RouteStateHolder) is made in the program; the other kinds, library listeners
 * that R8 merged here, stand in TargetAnimatorListenerMerged.kt, out of the build.
 **/
class TargetAnimatorListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    /**
     * Kind 3 routes list touches to the gesture and moves it to state 0; onAnimationEnd later
     * moves it to state 1.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                val gesture = target as DragHint
                (gesture.view as RouteWithDetailsRecyclerView).setOnTouchListener(TouchDispatcher(0, gesture))
                gesture.updateState(0, 0f)
            }

            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val tg = target
        when (kind) {
            3 -> {
                tg as DragHint
                tg.updateState(1, 0f)
                (tg.downEvent as MotionEvent).recycle()
            }

            else -> throw AssertionError(kind)
        }
    }
}
