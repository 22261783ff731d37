package app.drag

import android.animation.ValueAnimator
import app.hints.DragHint
import android.view.MotionEvent

/** Kind 1: each frame of a drag hint's animator moves the hint's drag to the animated offset. */
class DragUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (target as DragHint).updateState(MotionEvent.ACTION_MOVE, (animation.animatedValue as Int).toFloat())
    }
}
