package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.View
import app.card.TouchDispatcher
import app.hints.DragHint
import com.yandex.passport.internal.ui.base.f_2
import com.yandex.passport.internal.widget.ErrorView
import ru.yandex.metro.route.ui.list.widget.RouteWithDetailsRecyclerView

/**
 * Shared animator listener; [kind] selects what is done with [target]. Only kind 3 (the routes
 * list's drag hint, RouteStateHolder) is made in the program; 4 and 5 (the sign-in library's sliding
 * dialog and error banner) and 9 (a view's reset) are made by nothing. The other kinds, library
 * listeners that R8 merged here, stand in TargetAnimatorListenerMerged.kt, out of the build.
 **/
class TargetAnimatorListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    /**
     * Uses kind 9: when the animation ends, the view's vertical offset and clip bounds are reset.
     */
    constructor(view: View) : this(
        9,
        view
    )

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

            4 -> f_2.f(tg as f_2)
            5 -> {
                tg as ErrorView
                tg.p = true
                val it = tg.o.iterator()
                while (it.hasNext()) it.next().invoke()
            }

            9 -> {
                (tg as View).translationY = 0f
                tg.clipBounds = null
            }

            else -> throw AssertionError(kind)
        }
    }
}
